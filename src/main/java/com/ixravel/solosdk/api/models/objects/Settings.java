package com.ixravel.solosdk.api.models.objects;

// The brand's app settings, as the backend serves them.
public class Settings {
    private boolean notificationCenterEnabled;
    private boolean cartItemsNotesEnabled;
    private String primaryColor = "#7A1F2B";
    private Attributes attributes = new Attributes();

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

    // forceLocation 0: the app always asks for the location; homeScreenDesign: "default" or the brand's own.
    public static class Attributes {
        private int forceLocation;
        private String homeScreenDesign;

        public int getForceLocation() {
            return forceLocation;
        }

        public String getHomeScreenDesign() {
            return homeScreenDesign;
        }
    }
}
