package presenter;

import android.os.Bundle;

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsHelper;
import backend.OrderingBackend;
import core.AppConfig;
import json.JsonUtils;

/**
 * The menu from the ordering backend: its categories, then one item of it with its size, variant
 * and quantity, added to the cart or, when it came from the cart, updated there.
 */
public class MenuItemPresenterImpl implements MenuItemPresenter {
    private final MenuView view;
    private OrderingBackend backend;
    private final List<MenuCategory> menuCategories = new ArrayList<>();
    private MenuCategory menuCategory;
    private MenuItem menuItem;
    private MenuItem baseMenuItem;
    private boolean fromList;
    private String selectedSizeId;
    private int quantity = 1;

    public MenuItemPresenterImpl(MenuView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        backend = OrderingBackend.get();
    }

    // The categories are fetched once, or again on reload; the view hears of them only when asked.
    @Override
    public void loadMenu(boolean openDeepLink, boolean reload, boolean notifyView) {
        if (reload || menuCategories.isEmpty()) {
            menuCategories.clear();
            menuCategories.addAll(backend.getMenuCategories());
        }
        if (notifyView) {
            view.onCategoriesLoaded(openDeepLink, menuCategories);
        }
    }

    @Override
    public List<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    @Override
    public void loadCategory(String categoryId) {
        menuCategory = backend.getCategory(categoryId);
    }

    // The screen works on a copy, so the menu itself keeps its defaults.
    @Override
    public void loadMenuItem(boolean openDeepLink, String menuItemId) {
        MenuItem item = backend.getMenuItem(menuItemId);
        if (item == null) {
            view.showError(AppConfig.getInstance().translate("item_not_available", "This item is not available"));
            return;
        }
        // Without a category id, the item's own category is shown.
        if (menuCategory == null) {
            menuCategory = backend.getCategoryOf(menuItemId);
        }
        MenuItem copy = copy(item);
        view.setMenuItemJsonIfEmpty(JsonUtils.getGson().toJson(copy));
        updateMenuItem(copy);
        view.refreshMenuItemUi(copy);
        view.showMenuItemDetails(menuCategory, copy);
        loadMenuItemDetails();
    }

    @Override
    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }

    @Override
    public void setBaseMenuItem(MenuItem menuItem) {
        baseMenuItem = menuItem;
        menuCategory = backend.getCategoryOf(menuItem.getId());
    }

    // Sizes, extras and ingredients.
    @Override
    public void loadMenuItemDetails() {
        view.showMenuItem(menuItem);
        view.showComponentsSelection(0, menuItem.getComponents(), 0, menuItem.getComponents().size());
        view.showComponentModifiers(0, menuItem.getIngredients(), 0);
    }

    @Override
    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    // An item from the cart brings its quantity; another variant keeps the current one.
    @Override
    public void updateMenuItem(MenuItem item) {
        menuItem = item;
        if (item.getQuantity() > 0) {
            quantity = item.getQuantity();
        }
        view.updateQuantity(quantity);
        updateTotal();
    }

    @Override
    public void selectSize(String sizeId) {
        selectedSizeId = sizeId;
    }

    @Override
    public String getSelectedSizeId() {
        return selectedSizeId;
    }

    @Override
    public MenuItem getMenuItemForSize(String sizeId) {
        MenuItem item = copy(menuItem);
        for (ComponentModifierItem size : item.getSizes().getModifierItems()) {
            size.getAttributes().setSelected(size.getId().equals(sizeId));
        }
        return item;
    }

    @Override
    public void applySizeMenuItem(MenuItem item) {
        menuItem = item;
        ComponentModifierItem size = selectedSize(item);
        selectedSizeId = size == null ? null : size.getId();
        updateTotal();
    }

    @Override
    public MenuItem getSandwichOnlyItem(String menuItemId) {
        MenuItem item = backend.getMenuItem(menuItemId);
        return item == null || item.getSandwichOnlyItem() == null ? null : copy(item.getSandwichOnlyItem());
    }

    @Override
    public void addToCart(boolean increase) {
        if (increase) {
            quantity++;
        } else if (quantity > 1) {
            quantity--;
        }
        view.updateQuantity(quantity);
        updateTotal();
    }

    // A cart item is replaced in its line; a menu item is added in the background.
    @Override
    public void submit() {
        menuItem.setQuantity(quantity);
        view.setCartExpiry();
        if (fromList) {
            backend.updateCartLine(AppConfig.getInstance().getMenuItems().indexOf(baseMenuItem), menuItem);
            AppConfig.getInstance().setMenuItems(backend.getCartItems());
            view.onItemUpdated();
        } else {
            view.submitMenuItem(menuItem);
            Bundle params = new Bundle();
            params.putString("item_id", menuItem.getId());
            params.putString("item_name", menuItem.getName());
            params.putDouble("price", menuItem.getPrice());
            AnalyticsHelper.addToCartParams = params;
            view.logAddToCartEvent();
            view.onNavigateBack();
        }
    }

    private static ComponentModifierItem selectedSize(MenuItem item) {
        for (ComponentModifierItem size : item.getSizes().getModifierItems()) {
            if (size.getAttributes().isSelected()) {
                return size;
            }
        }
        return null;
    }

    // The item's price with its size and extras, times the quantity.
    private void updateTotal() {
        view.setTotalPrice(menuItem.getUnitPrice() * quantity);
    }

    private static MenuItem copy(MenuItem item) {
        return JsonUtils.getGson().fromJson(JsonUtils.getGson().toJson(item), MenuItem.class);
    }

    // The host asks for the customer's location when it next can.
    @Override
    public void requestLocation() {
        AppConfig.getInstance().setRequestLocation(true);
    }

    // A store already chosen is the branch the cart orders from.
    @Override
    public boolean isBranchPreselected() {
        return AppConfig.getInstance().getSelectedStore() != null;
    }
}
