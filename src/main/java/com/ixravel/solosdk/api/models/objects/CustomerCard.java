package com.ixravel.solosdk.api.models.objects;

// A card the customer saved for payments.
public class CustomerCard {
    private String id;

    public String getId() {
        return id;
    }
}
