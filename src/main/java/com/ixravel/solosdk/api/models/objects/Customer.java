/*
 * Holds a customer's profile: identity, loyalty tier and card, contact details, saved addresses,
 * ratings and payment cards, with list fields starting empty rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class Customer {
    private String id;
    private String name;
    private String tier;
    private String cardNumber;
    private String cardColor;
    private String phone;
    private String email;
    private String password;
    private List<String> addresses = new ArrayList<>();
    private List<Rating> ratings = new ArrayList<>();
    private List<CustomerCard> cards = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // Signs in with the phone (with its "+" country prefix) or the e-mail.
    public boolean signsInWith(String login, String password) {
        // Both arguments must be non-null, as equals is called on them. The match is exact and
        // case-sensitive, so a phone login without its prefix, or an e-mail in other case, fails.
        return (login.equals(phone) || login.equals(email)) && password.equals(this.password);
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public List<Rating> getRatings() {
        return ratings;
    }

    public List<CustomerCard> getCards() {
        return cards;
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
