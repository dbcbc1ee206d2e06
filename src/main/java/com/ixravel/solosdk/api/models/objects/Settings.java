package com.ixravel.solosdk.api.models.objects;

// The brand's app settings, as the backend serves them.
public class Settings {
    private boolean notificationCenterEnabled;
    private Attributes attributes = new Attributes();

    public boolean isNotificationCenterEnabled() {
        return notificationCenterEnabled;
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
