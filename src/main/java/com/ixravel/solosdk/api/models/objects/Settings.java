package com.ixravel.solosdk.api.models.objects;

// The brand's app settings, as the backend serves them.
public class Settings {
    private boolean notificationCenterEnabled;
    private boolean cartItemsNotesEnabled;
    private String primaryColor = "#7A1F2B";

    public boolean isNotificationCenterEnabled() {
        return notificationCenterEnabled;
    }

    public boolean isCartItemsNotesEnabled() {
        return cartItemsNotesEnabled;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }
}
