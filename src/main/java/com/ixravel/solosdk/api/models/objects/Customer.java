package com.ixravel.solosdk.api.models.objects;

public class Customer {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
