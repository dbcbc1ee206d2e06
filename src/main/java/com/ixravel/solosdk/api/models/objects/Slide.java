package com.ixravel.solosdk.api.models.objects;

// One slide of the menu's banner.
public class Slide {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
