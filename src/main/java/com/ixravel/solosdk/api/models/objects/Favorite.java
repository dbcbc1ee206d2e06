package com.ixravel.solosdk.api.models.objects;

// A customer's favourite: the menu item and the category it is listed under.
public class Favorite {
    private String categoryId;
    private MenuItem menuItem;

    public String getCategoryId() {
        return categoryId;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }
}
