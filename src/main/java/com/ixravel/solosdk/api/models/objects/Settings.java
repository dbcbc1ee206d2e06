package com.ixravel.solosdk.api.models.objects;

// The brand's app settings, as the backend serves them.
public class Settings {
    private boolean notificationCenterEnabled;
    private boolean cartItemsNotesEnabled;
    private String primaryColor = "#7A1F2B";
    private Attributes attributes = new Attributes();
    // Minutes from now that a scheduled order must be; 0 means the default.
    private int defaultScheduleDeliveryTime;

    public boolean isNotificationCenterEnabled() {
        return notificationCenterEnabled;
    }

    public boolean isCartItemsNotesEnabled() {
        return cartItemsNotesEnabled;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public int getDefaultScheduleDeliveryTime() {
        return defaultScheduleDeliveryTime;
    }

    // forceLocation 0: the app always asks for the location; homeScreenDesign: "default" or the brand's own.
    public static class Attributes {
        private int forceLocation;
        private String homeScreenDesign;
        private boolean menuOnly;

        public int getForceLocation() {
            return forceLocation;
        }

        public String getHomeScreenDesign() {
            return homeScreenDesign;
        }

        public boolean getMenuOnly() {
            return menuOnly;
        }
    }
}
