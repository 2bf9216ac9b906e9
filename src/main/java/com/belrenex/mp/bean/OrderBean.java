/*
 * Pairs one ItemAddUpdateRequestData with a quantity as a Serializable value, built empty or
 * filled through the two-argument constructor.
 */
package com.belrenex.mp.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    private ItemAddUpdateRequestData goodbean;
    private int number;
    public ItemAddUpdateRequestData getGoodbean() {
        return goodbean;
    }

    /**
     * Leaves goodbean null and number 0.
     */
    public OrderBean() {
    }

    public OrderBean(ItemAddUpdateRequestData goodbean, int number) {
        this.goodbean = goodbean;
        this.number = number;
    }

    public void setGoodbean(ItemAddUpdateRequestData goodbean) {
        this.goodbean = goodbean;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * String concatenation calls goodbean's own toString, or writes null when goodbean is unset.
     */
    @Override
    public String toString() {
        return "goodbean=" + goodbean +
                ", number=" + number +
                '}';
    }
}
