/*
 * Response wrapper whose data holds one MPFirstFollowRequestData, null until setData is called.
 */
package com.belrenex.mp.bean;

public class MPFirstFollowDataResponse extends BaseResponse {
    public MPFirstFollowRequestData getData() {
        return data;
    }

    public void setData(MPFirstFollowRequestData data) {
        this.data = data;
    }

    private MPFirstFollowRequestData data;
}
