/*
 * Wraps one page of a sales search: data holds a list of rows, each giving an order id, its
 * creation time as text, the staff name and the received amount.
 */
package com.belrenex.mp.bean;

import java.util.List;

/**
 * 销售查询的一页：每行一笔已支付的订单。
 */
public class SalesSearchResponse extends BaseResponse {
    private SalesSearchList data;

    public SalesSearchList getData() {
        return data;
    }

    public static class SalesSearchList {
        private List<Sale> list;

        public List<Sale> getList() {
            return list;
        }
    }

    public static class Sale {
        /**
         * The snake_case field names carry into the getter names, such as getOrder_id, so both
         * must change together.
         */
        private String order_id;
        private String date_created;
        private String staff_name;
        private double receipt_amount;

        public String getOrder_id() {
            return order_id;
        }

        public String getDate_created() {
            return date_created;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public double getReceipt_amount() {
            return receipt_amount;
        }
    }
}
