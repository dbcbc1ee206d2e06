package com.ixravel.solosdk.api.models.objects.notification;

// A screen to open: its type (cart, item, category, order, promo...) and the id it needs.
public class NotifDeeplink {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
