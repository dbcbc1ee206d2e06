/*
 * Holds one inbox notification with its id, title, read flag and tap data. setRead changes only
 * this object, while the backend is told through NotificationPresenter.markNotificationRead.
 */
package com.ixravel.solosdk.api.models.objects.notification;

public class Notification {
    private String id;
    private String title;
    private boolean read;
    private NotifData notifData;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public NotifData getNotifData() {
        return notifData;
    }
}
