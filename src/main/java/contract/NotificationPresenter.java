/*
 * Declares the notifications presenter: paged loading, read, delete and clear-all actions, and
 * promotion lookup. NotificationPresenterImpl answers through NotificationView on the main thread.
 */
package contract;

import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.List;

import mvp.BasePresenter;

public interface NotificationPresenter extends BasePresenter {
    void loadPage(int page);

    List<Notification> getNotifications();

    int getLastPage();

    void markNotificationRead(String id);

    void deleteNotification(String id);

    void clearAll();

    // Opens the campaign whose id the notification carries.
    void loadPromotion(String value);
}
