/*
 * Declares the callbacks a notifications screen receives from its presenter. onNotificationsLoaded
 * gets the presenter's own list object, so that list changes when later pages load or the list is
 * cleared.
 */
package contract;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

public interface NotificationView {
    void onNotificationsLoaded(LinkedList<Notification> notifications, int lastPage);

    void openDigitalCoupon(Campaign digitalCoupon);

    void dismissDialogs();

    void onNotificationDeleted();

    void onNotifDataReceived(NotifData notifData);

    void onNotificationsCleared();

    void setPresenter(NotificationPresenter presenter);
}
