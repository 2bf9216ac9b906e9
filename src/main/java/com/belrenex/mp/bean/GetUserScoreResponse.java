/*
 * Response whose data is a raw OneParamData, so getData().getP1() yields Object and needs a cast.
 */
package com.belrenex.mp.bean;

public class GetUserScoreResponse extends BaseResponse {

    private OneParamData data;

    public OneParamData getData() {
        return data;
    }

    public void setData(OneParamData data) {
        this.data = data;
    }
}
