/*
 * Holds one modifier choice read from the menu data: its id, the price it adds, display
 * attributes, and any nested choices in modifierItems. MenuItem uses one instance as its size
 * group and lists of them as components and ingredients. A choice's price counts only while its
 * attributes mark it selected.
 */
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A choice on a menu item (a size, an extra, an ingredient), or a group of them in modifierItems.
public class ComponentModifierItem {
    private String id;
    /**
     * Added once to MenuItem.getUnitPrice when this choice is selected as a size or component.
     */
    private double price;
    private Attributes attributes = new Attributes();
    private List<ComponentModifierItem> modifierItems = new ArrayList<>();

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public List<ComponentModifierItem> getModifierItems() {
        return modifierItems;
    }

    public static class Attributes {
        // The name per language code.
        private Map<String, String> translatedName = new HashMap<>();
        private boolean selected;
        private VisibilityConfig visibilityConfig;
        private String type;

        public Map<String, String> getTranslatedName() {
            return translatedName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public VisibilityConfig getVisibilityConfig() {
            return visibilityConfig;
        }

        public String getType() {
            return type;
        }
    }
}
