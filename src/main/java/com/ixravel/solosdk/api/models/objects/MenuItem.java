/*
 * Models one menu item and the choices made on it: a base price, a size group whose nested items
 * are the sizes, component and ingredient lists, an optional sandwich-only variant and a cart
 * quantity. getChoices gathers the selected sizes and components, and getUnitPrice adds their
 * prices to the base price.
 */
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class MenuItem {
    private String id;
    private String name;
    private double price;
    private String description;
    // The size group: its modifier items are the sizes, each adding its price.
    private ComponentModifierItem sizes = new ComponentModifierItem();
    private List<ComponentModifierItem> components = new ArrayList<>();
    private List<ComponentModifierItem> ingredients = new ArrayList<>();
    // A meal deal may offer its sandwich alone.
    private MenuItem sandwichOnlyItem;
    private boolean sandwichOnly;
    private int quantity;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public ComponentModifierItem getSizes() {
        return sizes;
    }

    public List<ComponentModifierItem> getComponents() {
        return components;
    }

    public List<ComponentModifierItem> getIngredients() {
        return ingredients;
    }

    public MenuItem getSandwichOnlyItem() {
        return sandwichOnlyItem;
    }

    public boolean isSandwichOnly() {
        return sandwichOnly;
    }

    public void setSandwichOnly(boolean sandwichOnly) {
        this.sandwichOnly = sandwichOnly;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    // The price with the chosen size and extras.
    public double getUnitPrice() {
        // Example: base 5.00 with a selected size adding 1.50 and a selected component adding 0.75
        // gives 7.25; quantity is not multiplied in, and ingredients never count.
        double total = price;
        for (ComponentModifierItem choice : getChoices()) {
            total += choice.getPrice();
        }
        return total;
    }

    // The chosen size and extras: they also tell one cart line from another.
    public List<ComponentModifierItem> getChoices() {
        // Copying the sizes list first keeps addAll from growing the size group itself. Sizes come
        // before components in the result, and only one nesting level is read.
        List<ComponentModifierItem> all = new ArrayList<>(sizes.getModifierItems());
        all.addAll(components);
        List<ComponentModifierItem> choices = new ArrayList<>();
        for (ComponentModifierItem choice : all) {
            if (choice.getAttributes().isSelected()) {
                choices.add(choice);
            }
        }
        return choices;
    }
}
