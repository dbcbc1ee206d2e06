package contract;

import android.os.Handler;
import android.os.Looper;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;
import java.util.List;

import backend.OrderingBackend;

/**
 * The notifications from the ordering backend, a page at a time. Answers reach the view on a later
 * turn of the main loop, as a server's would, so the list never changes under a running layout.
 */
public class NotificationPresenterImpl implements NotificationPresenter {
    public static final int PAGE_SIZE = 10;

    private final NotificationView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LinkedList<Notification> notifications = new LinkedList<>();
    private OrderingBackend backend;
    private int lastPage = 1;

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
    }

    @Override
    public void start() {
        backend = OrderingBackend.get();
    }

    // A page replaces itself and the pages after it: page 1 starts the list over, and asking for
    // the last page again adds nothing twice.
    @Override
    public void loadPage(int page) {
        List<Notification> rows = backend.getNotifications(page, PAGE_SIZE);
        int pages = backend.getNotificationPageCount(PAGE_SIZE);
        main.post(() -> {
            while (notifications.size() > (page - 1) * PAGE_SIZE) {
                notifications.removeLast();
            }
            notifications.addAll(rows);
            lastPage = pages;
            view.onNotificationsLoaded(notifications, lastPage);
        });
    }

    @Override
    public List<Notification> getNotifications() {
        return notifications;
    }

    @Override
    public int getLastPage() {
        return lastPage;
    }

    @Override
    public void markNotificationRead(String id) {
        backend.markNotificationRead(id);
    }

    @Override
    public void deleteNotification(String id) {
        backend.deleteNotification(id);
        main.post(view::onNotificationDeleted);
    }

    // The emptied list is then loaded like any other, so the view shows its empty state.
    @Override
    public void clearAll() {
        backend.clearNotifications();
        main.post(view::onNotificationsCleared);
        loadPage(1);
    }

    @Override
    public void loadPromotion(String value) {
        Campaign campaign = backend.getCampaign(value);
        // An unknown campaign still answers: the loading dialog closes.
        main.post(() -> {
            if (campaign != null) view.openDigitalCoupon(campaign); else view.dismissDialogs();
        });
    }
}
