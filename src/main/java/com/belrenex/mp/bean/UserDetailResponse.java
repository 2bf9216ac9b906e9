/*
 * Wraps one UserDetail as the response payload; getData returns null until setData is called.
 */
package com.belrenex.mp.bean;

public class UserDetailResponse extends BaseResponse {

    public UserDetail getData() {
        return data;
    }

    public void setData(UserDetail data) {
        this.data = data;
    }

    private UserDetail data;
}
