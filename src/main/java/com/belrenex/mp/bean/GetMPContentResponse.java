/*
 * Adds one MPContentRequestData payload to BaseResponse, stored in data with a plain getter and
 * setter.
 */
package com.belrenex.mp.bean;

public class GetMPContentResponse extends BaseResponse {


    private MPContentRequestData data;

    public MPContentRequestData getData() {
        return data;
    }

    public void setData(MPContentRequestData data) {
        this.data = data;
    }
}
