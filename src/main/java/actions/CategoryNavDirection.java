package actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ro2mary.android.R;

// From the notifications to the menu, opened at one category.
public class CategoryNavDirection implements NavDirections {
    private final String categoryId;

    public CategoryNavDirection(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_menu;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", categoryId);
        return bundle;
    }
}
