/*
 * Holds one campaign: its id, an Attributes object with name, description and image URI, and a
 * discount id. It offers only getters, with no setters or constructor arguments. Every field
 * except discountId stays null until something else fills it.
 */
package com.ixravel.solosdk.api.models.objects;

public class Campaign {
    private String id;
    /**
     * Null until filled, so callers check it before reading its name, description or image.
     */
    private Attributes attributes;
    // The cart's id of the discount; -1 for none.
    private int discountId = -1;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public int getDiscountId() {
        return discountId;
    }

    public static class Attributes {
        private String name;
        private String description;
        private String imageUri;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUri() {
            return imageUri;
        }
    }
}
