/*
 * Adds one ThreeParamData payload to BaseResponse, stored in data with a plain getter and setter.
 */
package com.belrenex.mp.bean;

public class AddOrUpdateItemResponse extends BaseResponse {
    private ThreeParamData data;


    public ThreeParamData getData() {
        return data;
    }

    public void setData(ThreeParamData data) {
        this.data = data;
    }
}
