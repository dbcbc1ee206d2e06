package presenter;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.List;

import mvp.BasePresenter;

public interface MenuItemPresenter extends BasePresenter {
    void loadMenu(boolean openDeepLink, boolean reload, boolean notifyView);

    List<MenuCategory> getMenuCategories();

    void requestLocation();
}
