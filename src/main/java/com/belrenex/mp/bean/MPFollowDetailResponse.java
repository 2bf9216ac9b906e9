/*
 * Response wrapper whose data holds one MPFollowDetailRequestData, null until setData is called.
 */
package com.belrenex.mp.bean;

public class MPFollowDetailResponse extends BaseResponse {

    private MPFollowDetailRequestData data;

    public MPFollowDetailRequestData getData() {
        return data;
    }

    public void setData(MPFollowDetailRequestData data) {
        this.data = data;
    }
}
