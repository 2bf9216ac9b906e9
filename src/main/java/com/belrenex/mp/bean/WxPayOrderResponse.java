/*
 * Carries a WxPayOrderRequestData as its payload, in addition to what BaseResponse holds; data is
 * null until setData is called.
 */
package com.belrenex.mp.bean;

public class WxPayOrderResponse extends BaseResponse {

    public WxPayOrderRequestData getData() {
        return data;
    }

    public void setData(WxPayOrderRequestData data) {
        this.data = data;
    }

    private WxPayOrderRequestData data;
}
