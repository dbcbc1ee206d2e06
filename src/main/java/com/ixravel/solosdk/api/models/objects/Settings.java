package com.ixravel.solosdk.api.models.objects;

// The brand's app settings, as the backend serves them.
public class Settings {
    private boolean notificationCenterEnabled;

    public boolean isNotificationCenterEnabled() {
        return notificationCenterEnabled;
    }
}
