/*
 * Callbacks from a menu presenter to its screen. MenuItemPresenterImpl registers through
 * setPresenter in its constructor. Its loadMenuItem calls, in this order: setMenuItemJsonIfEmpty,
 * updateQuantity and setTotalPrice, refreshMenuItemUi, showMenuItemDetails, then showMenuItem,
 * showComponentsSelection and showComponentModifiers. Its submit calls setCartExpiry first, then
 * either onItemUpdated or submitMenuItem, logAddToCartEvent and onNavigateBack.
 */
package presenter;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the menu presenter tells its screen. A screen overrides the callbacks it shows; the others
 * are ignored.
 */
public interface MenuView {
    /**
     * The only method without a default, so every screen must take the presenter; it arrives
     * before any other callback.
     */
    void setPresenter(MenuItemPresenter presenter);

    /**
     * Called only when loadMenu gets notifyView true; showingMenu receives loadMenu's
     * openDeepLink. The list is the presenter's own, which a reload clears and refills.
     */
    default void onCategoriesLoaded(boolean showingMenu, List<MenuCategory> menuCategories) {
    }

    // The item screen's callbacks.
    default void showMenuItem(MenuItem menuItem) {}
    default void showMenuItemDetails(MenuCategory menuCategory, MenuItem menuItem) {}
    /**
     * The item presenter passes parentIndex 0, level 0 and maxValue set to the component count, so
     * an item with 3 components gives 3.
     */
    default void showComponentsSelection(int parentIndex, List<ComponentModifierItem> items, int level, int maxValue) {}
    default void showComponentModifiers(int parentId, List<ComponentModifierItem> items, int level) {}
    default void updateFavoriteIcon(MenuItem menuItem) {}
    default void submitMenuItem(MenuItem menuItem) {}
    default void onSearchResults(ArrayList<MenuItem> searchedMenuItems) {}
    default void onItemImageLoaded(MenuItem menuItem, ImageView view) {}
    default void refreshMenuItemUi(MenuItem menuItem) {}
    default void showError(String error) {}
    default void logAddToCartEvent() {}
    default void storePreference(String key, String value) {}
    default void setCartExpiry() {}
    default void setMenuItemJsonIfEmpty(String value) {}
    default void onItemUpdated() {}
    default void showMessage(String message) {}
    default void onNavigateBack() {}
    default void onItemChanged() {}
    default void logEvent(String eventName, HashMap<String, String> attributes, String currency, double value) {}
    /**
     * Unless a screen overrides it, this returns null, so callers must allow for null.
     */
    default String getTranslation(String key) {
        return null;
    }

    default void onErrorMessage(boolean showingMenu, String message) {}
    default void onCartItemSelected(String categoryId, String menuItemId) {}
    default void setSelectedState(boolean selectState, int position) {}
    /**
     * The unit price times the quantity, so 12.5 with quantity 2 gives 25.0.
     */
    default void setTotalPrice(double price) {}
    default void onMenuItemsLoaded(ArrayList<MenuItem> menuItems) {}
    default void onCategoryLoaded(MenuCategory menuCategory) {}
    default void onStoreLoaded(Store store) {}
    default void onMenuLoaded() {}
    default void onFavoritesUpdated(boolean showingMenu, ArrayList<Favorite> favorites) {}
    default void onOffersLoaded(List<Campaign> latestOffers) {}
    default void onDigitalCouponLoaded(Campaign digitalCoupon) {}
    default void onMenuCategoriesLoaded(ArrayList<MenuItem> menuCategories) {}
    default void onCategorySelected(int position, MenuCategory menuCategory) {}
    default void onItemSelected(MenuCategory menuCategory, MenuItem menuItem) {}
    default void onItemPriceChanged(MenuItem menuItem, MenuCategory menuCategory, double price) {}
    default void onAddressSelected(String address) {}
    default void updateQuantity(int quantity) {}
}
