/*
 * Holds one coupon limit as an Integer, which stays null until set rather than defaulting to 0.
 */
package com.belrenex.mp.bean;

public class SetCouponLimitData {
    public void setCouponLimit(Integer couponLimit) {
        this.couponLimit = couponLimit;
    }

    public Integer getCouponLimit() {
        return couponLimit;
    }

    /**
     * 优惠上限
     */
    private Integer couponLimit;

}
