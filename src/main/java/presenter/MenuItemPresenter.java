package presenter;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

import mvp.BasePresenter;

public interface MenuItemPresenter extends BasePresenter {
    void loadMenu(boolean openDeepLink, boolean reload, boolean notifyView);

    List<MenuCategory> getMenuCategories();

    void loadCategory(String categoryId);

    void loadMenuItem(boolean openDeepLink, String menuItemId);

    // The item comes from the cached cart list instead of the menu.
    void setFromList(boolean fromList);

    void setBaseMenuItem(MenuItem menuItem);

    void loadMenuItemDetails();

    MenuItem getMenuItem();

    MenuCategory getMenuCategory();

    void updateMenuItem(MenuItem menuItem);

    void selectSize(String sizeId);

    String getSelectedSizeId();

    MenuItem getMenuItemForSize(String sizeId);

    void applySizeMenuItem(MenuItem menuItem);

    MenuItem getSandwichOnlyItem(String menuItemId);

    // One more (true) or one fewer (false), never below one.
    void addToCart(boolean increase);

    void submit();
    void requestLocation();

    boolean isBranchPreselected();
}
