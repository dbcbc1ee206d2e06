/*
 * Groups menu items under a category id and name; getItems returns the live list, which starts
 * empty, not null.
 */
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class MenuCategory {
    private String id;
    private String name;
    private List<MenuItem> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MenuItem> getItems() {
        return items;
    }
}
