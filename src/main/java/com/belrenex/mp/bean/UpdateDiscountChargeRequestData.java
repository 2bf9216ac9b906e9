/*
 * Holds the values for updating one charge discount, identified by id, as five int fields with
 * plain accessors and a toString that prints all five.
 */
package com.belrenex.mp.bean;

/**
 * 更新充值优惠
 *
 */
public class UpdateDiscountChargeRequestData {

    private int coupon_quantity;
    private int id;
    private int return_amount;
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

    public int getReturn_amount() {
        return return_amount;
    }

    public void setReturn_amount(int return_amount) {
        this.return_amount = return_amount;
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

    /**
     * Fields print in declaration order without quotes because all are ints; with id 3,
     * up_to_amount 100 and the rest 0, the result is
     * UpdateDiscountChargeRequestData{coupon_quantity=0, id=3, return_amount=0, return_coupon=0,
     * up_to_amount=100}.
     */
    @Override
    public String toString() {
        return "UpdateDiscountChargeRequestData{" +
                "coupon_quantity=" + coupon_quantity +
                ", id=" + id +
                ", return_amount=" + return_amount +
                ", return_coupon=" + return_coupon +
                ", up_to_amount=" + up_to_amount +
                '}';
    }
}
