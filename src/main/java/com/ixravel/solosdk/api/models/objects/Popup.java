package com.ixravel.solosdk.api.models.objects;

// A message the brand shows over the menu once.
public class Popup {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
