/*
 * Holds an account name and an on/off flag, each with a getter and setter; the flag stays false
 * until setEnable(true) is called.
 */
package com.belrenex.mp.bean;

public class EnableStaffRequestData {
    private String accountName;
    private boolean enable;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
