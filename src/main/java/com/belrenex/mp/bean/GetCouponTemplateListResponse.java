/*
 * Typed reply for coupon templates: data.list holds one CouponTemplate each, read through plain
 * getters.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

/**
 * 优惠券模板列表
 */
public class GetCouponTemplateListResponse extends BaseResponse {
    private GetCouponTemplateListData data;

    public GetCouponTemplateListData getData() {
        return data;
    }

    /**
     * Wrapper so the templates sit under data.list; either level stays null when not filled.
     */
    public static class GetCouponTemplateListData {
        private ArrayList<CouponTemplate> list;

        public ArrayList<CouponTemplate> getList() {
            return list;
        }
    }

    /**
     * A template carries both a text expiredTime and an integer expiredDays; unfilled ints read 0
     * and strings null.
     */
    public static class CouponTemplate {
        private int id;
        private String name;
        private int valueId;
        private String expiredTime;
        private int expiredDays;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getValueId() {
            return valueId;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public int getExpiredDays() {
            return expiredDays;
        }
    }
}
