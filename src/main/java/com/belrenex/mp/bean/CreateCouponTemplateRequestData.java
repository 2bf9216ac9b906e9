/*
 * Plain holder whose six fields match the keys in the sample commented inside the class, by name
 * and by kind of value; each field has a setter and a getter that only store and return it.
 */
package com.belrenex.mp.bean;

public class CreateCouponTemplateRequestData {

    /**
     "description": "string",
     "name": "string",
     "expiredDays": 0,
     "expiredTime": "string",
     "valueId": 0,
     "coupon_type": 0
     */

    private String description;
    private String name;
    /**
     * Unset int fields read as 0 and unset String fields as null, so a freshly constructed
     * instance already has the zero values the sample shows for expiredDays, valueId and
     * coupon_type.
     */
    private int expiredDays;
    private String expiredTime;
    private int valueId;
    private int coupon_type;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpiredDays(int expiredDays) {
        this.expiredDays = expiredDays;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getExpiredDays() {
        return expiredDays;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public int getValueId() {
        return valueId;
    }

    public int getCoupon_type() {
        return coupon_type;
    }


}
