/*
 * Holds the values for a cash discount update: an id plus coupon_quantity, return_coupon and
 * up_to_amount, all ints that default to 0, with no validation. It has the same fields as
 * UpdateDiscountChargeRequestData except return_amount, and it has no toString.
 */
package com.belrenex.mp.bean;

public class UpdateDiscountCashRequestData {

    private int coupon_quantity;
    private int id;

    private int return_coupon;
    private int up_to_amount;

    public int getCoupon_quantity() {
        return coupon_quantity;
    }

    public void setCoupon_quantity(int coupon_quantity) {
        this.coupon_quantity = coupon_quantity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReturn_coupon() {
        return return_coupon;
    }

    public void setReturn_coupon(int return_coupon) {
        this.return_coupon = return_coupon;
    }

    public int getUp_to_amount() {
        return up_to_amount;
    }

    public void setUp_to_amount(int up_to_amount) {
        this.up_to_amount = up_to_amount;
    }
}
