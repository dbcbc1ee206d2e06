package actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ro2mary.android.R;

// From the notifications to one order.
public class OrderNavDirection implements NavDirections {
    private final String orderId;

    public OrderNavDirection(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_order;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        return bundle;
    }
}
