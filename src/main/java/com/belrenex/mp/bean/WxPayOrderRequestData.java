/*
 * Request body whose three fields are set once in the constructor and have no getters, so only
 * reflection, such as a JSON serializer, reads them.
 */
package com.belrenex.mp.bean;

/**
 * 付款码收款：订单号、顾客的付款码和金额。
 */
public class WxPayOrderRequestData {
    private String order_id;
    private String auth_code;
    private double total_fee;

    public WxPayOrderRequestData(String order_id, String auth_code, double total_fee) {
        this.order_id = order_id;
        this.auth_code = auth_code;
        this.total_fee = total_fee;
    }
}
