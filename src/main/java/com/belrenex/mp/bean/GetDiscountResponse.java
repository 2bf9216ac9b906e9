/*
 * Extends BaseResponse with a discount payload built from three inner classes: GetDiscountData
 * holds an optional coupon limit plus one list of DiscountCharge rows and one list of DiscountCash
 * rows. The two row types share coupon_quantity, id, return_coupon and up_to_amount, and only
 * DiscountCharge adds return_amount. No class computes anything; each only stores what its setters
 * are given.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class GetDiscountResponse extends BaseResponse {
    private GetDiscountData data;

    public GetDiscountData getData() {
        return data;
    }

    public void setData(GetDiscountData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, as are both row classes, so creating any of them outside
     * GetDiscountResponse needs an enclosing instance, for example response.new DiscountCash().
     */
    public class GetDiscountData {
        /**
         * Boxed Integer rather than int, so an unset limit reads as null instead of 0, and callers
         * must check for null before unboxing or a NullPointerException follows.
         */
        private Integer couponLimit;

        /**
         * Both lists stay null until set, and the getters return the stored lists themselves, so
         * adding to a returned list changes this object.
         */
        private ArrayList<DiscountCharge> listDiscountCharge;
        private ArrayList<DiscountCash> listDiscountCash;


        public ArrayList<DiscountCharge> getListDiscountCharge() {
            return listDiscountCharge;
        }

        public void setListDiscountCharge(ArrayList<DiscountCharge> listDiscountCharge) {
            this.listDiscountCharge = listDiscountCharge;
        }

        public ArrayList<DiscountCash> getListDiscountCash() {
            return listDiscountCash;
        }

        public void setListDiscountCash(ArrayList<DiscountCash> listDiscountCash) {
            this.listDiscountCash = listDiscountCash;
        }

        public void setCouponLimit(Integer couponLimit) {
            this.couponLimit = couponLimit;
        }

        public Integer getCouponLimit() {
            return couponLimit;
        }
    }

    /**
     * Unlike DiscountCharge this row has no return_amount; every field is a primitive int, so an
     * unset value reads as 0.
     */
    public class DiscountCash {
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

    public class DiscountCharge {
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
    }

}
