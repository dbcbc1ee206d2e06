package presenter;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;
import java.util.List;

import backend.OrderingBackend;
import core.AppConfig;

/**
 * The menu from the ordering backend: its categories, then one item of it.
 */
public class MenuItemPresenterImpl implements MenuItemPresenter {
    private final MenuView view;
    private OrderingBackend backend;
    private final List<MenuCategory> menuCategories = new ArrayList<>();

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

    // The host asks for the customer's location when it next can.
    @Override
    public void requestLocation() {
        AppConfig.getInstance().setRequestLocation(true);
    }
}
