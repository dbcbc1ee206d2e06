package com.ixravel.solosdk.api.models.objects;

// How a modifier group is first shown ("hidden" or visible).
public class VisibilityConfig {
    private String initialValue;

    public String getInitialValue() {
        return initialValue;
    }
}
