package presenter;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.List;

/**
 * What the menu presenter tells its screen. A screen overrides the callbacks it shows; the others
 * are ignored.
 */
public interface MenuView {
    void setPresenter(MenuItemPresenter presenter);

    default void onCategoriesLoaded(boolean showingMenu, List<MenuCategory> menuCategories) {
    }
}
