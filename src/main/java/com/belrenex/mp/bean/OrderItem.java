/*
 * Minimal order line of a quantity and a product ID; item_id is long here, while OrderFormItem
 * holds it as int.
 */
package com.belrenex.mp.bean;

public class OrderItem {

    private int count;

    private long item_id;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }
}
