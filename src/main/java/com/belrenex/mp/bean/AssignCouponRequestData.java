/*
 * Mutable holder for a coupon template id, a user-id array and a count, with a getter and setter
 * for each field and no validation.
 */
package com.belrenex.mp.bean;

public class AssignCouponRequestData {
    private int coupon_template_id;
    /**
     * The setter stores the array reference as given, so later changes to the caller's array show
     * through getListUserId.
     */
    private String[] listUserId;
    private int num;

    public int getCoupon_template_id() {
        return coupon_template_id;
    }

    public void setCoupon_template_id(int coupon_template_id) {
        this.coupon_template_id = coupon_template_id;
    }

    public String[] getListUserId() {
        return listUserId;
    }

    public void setListUserId(String[] listUserId) {
        this.listUserId = listUserId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
