package com.ixravel.solosdk.api.models.objects;

// One slide of the menu's banner.
public class Slide {
    private String title;

    public String getTitle() {
        return title;
    }
}
