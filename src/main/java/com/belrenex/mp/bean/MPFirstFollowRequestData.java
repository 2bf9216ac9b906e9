/*
 * Carries a content string plus an optional coupon value and coupon template ID, with no logic
 * beyond getters and setters.
 */
package com.belrenex.mp.bean;

public class MPFirstFollowRequestData {
    private String content;
    //coupon_value	Number		优惠券面值(data为-1的时候表示切换到优惠券界面,data为-2的时候表示清空)
    private Integer coupon_value;
    //coupon_template_id	优惠券模板ID
    private Integer coupon_template_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(Integer coupon_value) {
        this.coupon_value = coupon_value;
    }

    public Integer getCoupon_template_id() {
        return coupon_template_id;
    }

    public void setCoupon_template_id(Integer coupon_template_id) {
        this.coupon_template_id = coupon_template_id;
    }
}
