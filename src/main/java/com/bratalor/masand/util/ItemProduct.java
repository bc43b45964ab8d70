/*
 * Holder for one product's strings: id, name, image, range and specifications. Every field has a
 * setter and all but id have getters, so id can be written through this class but not read back.
 */
package com.bratalor.masand.util;

public class ItemProduct {
    private String id;
    private String name;
    private String image;
    private String range;
    private String specifications;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
