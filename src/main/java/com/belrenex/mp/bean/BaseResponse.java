/*
 * Common header of every typed reply; the subclasses add their own data field beside code and msg.
 */
package com.belrenex.mp.bean;

import java.io.Serializable;

/**
 * Every reply is {code, msg, data}; code 0 is success.
 */
public class BaseResponse implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
