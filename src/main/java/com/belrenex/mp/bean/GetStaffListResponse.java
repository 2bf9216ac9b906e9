/*
 * Typed staff list reply, read as getData().getListStaff(), each Staff exposing only account_name.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

/**
 * 员工列表。
 */
public class GetStaffListResponse extends BaseResponse {
    private StaffList data;

    public StaffList getData() {
        return data;
    }

    public static class StaffList {
        private ArrayList<Staff> listStaff;

        public ArrayList<Staff> getListStaff() {
            return listStaff;
        }
    }

    /**
     * A staff entry holds a single text field, null when unfilled.
     */
    public static class Staff {
        private String account_name;

        public String getAccount_name() {
            return account_name;
        }
    }
}
