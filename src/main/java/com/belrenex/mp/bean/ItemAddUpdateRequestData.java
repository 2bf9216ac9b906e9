/*
 * One shop item record, mutable through setters and Serializable, so the same object can travel as
 * an Intent extra and be edited field by field.
 */
package com.belrenex.mp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of the shop: the add/update request body and the element of the item list.
 */
public class ItemAddUpdateRequestData implements Serializable {
    /**
     * An id never set reads 0.
     */
    private int id;
    private String name;
    /**
     * Kept as a double; a price never set reads 0.0.
     */
    private double price;
    private String unit;
    private String description;
    private String image;
    /**
     * Kept as ArrayList, which is Serializable, so the whole object stays serializable; null until
     * set.
     */
    private ArrayList<String> tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Returning name makes list widgets such as ArrayAdapter show each item by its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
