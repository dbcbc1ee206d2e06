package com.ixravel.solosdk.api.models.objects;

// One of the brand's concepts (restaurants), listed by its name.
public class Concept {
    private String name;
    private Settings.Attributes attributes = new Settings.Attributes();

    public Settings.Attributes getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return name;
    }
}
