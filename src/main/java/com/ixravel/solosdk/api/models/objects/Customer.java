package com.ixravel.solosdk.api.models.objects;

public class Customer {
    private String id;
    private String name;
    private String tier;
    private String cardNumber;
    private String cardColor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTier() {
        return tier;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    // The loyalty card's colour, "#RRGGBB".
    public String getCardColor() {
        return cardColor;
    }
}
