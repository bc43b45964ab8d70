/*
 * Holder for one part row: PartsAdapter reads the name and the image URL, while category type has
 * a setter but no getter.
 */
package com.bratalor.masand.util;

public class ItemPart {
    private String name;
    private String imageUrl;
    private String category_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }
}
