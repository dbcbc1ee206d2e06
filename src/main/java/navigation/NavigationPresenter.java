package navigation;

import backend.OrderingBackend;
import core.AppConfig;

/**
 * Loads what the host shows around its screens: the brand's settings and texts, the cart count
 * and the unread notifications.
 */
public class NavigationPresenter implements PresenterContract {
    private final NavigationView view;

    public NavigationPresenter(NavigationView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        OrderingBackend backend = OrderingBackend.get();
        AppConfig.getInstance().setSettings(backend.getSettings());
        AppConfig.getInstance().setTranslations(backend.getTranslations());
        view.setCartCount(backend.getCartCount());
        view.updateNotificationBadge(backend.getUnreadNotificationCount());
        view.onLoadingFinished();
    }
}
