/*
 * Holds a user's charge history: the response carries a UserInfoChargeListData, whose ArrayList
 * holds UserInfoCharge entries. Each entry records a create_time, an amount, a staff name,
 * return_amount, return_coupon and return_score, plus latest_balance and latest_score. Both nested
 * types are inner classes, so their instances need an enclosing response, and data is null until
 * set.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

/**
 * 用户充值记录
 *
 */
public class UserInfoChargeListResponse extends BaseResponse {
    public UserInfoChargeListData getData() {
        return data;
    }

    public void setData(UserInfoChargeListData data) {
        this.data = data;
    }

    private UserInfoChargeListData data;

    public class UserInfoCharge {
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        /**
         * create_time is a raw String that is never parsed here, and amount is an int, so it
         * cannot represent a fractional charge.
         */
        private String create_time;
        private int amount;
        private String staff_name;

        public int getLatest_score() {
            return latest_score;
        }

        public void setLatest_score(int latest_score) {
            this.latest_score = latest_score;
        }

        private int latest_score;

        public int getReturn_amount() {
            return return_amount;
        }

        public void setReturn_amount(int return_amount) {
            this.return_amount = return_amount;
        }

        public int getReturn_coupon() {
            return return_coupon;
        }

        public void setReturn_coupon(int return_coupon) {
            this.return_coupon = return_coupon;
        }

        public int getReturn_score() {
            return return_score;
        }

        public void setReturn_score(int return_score) {
            this.return_score = return_score;
        }

        public float getLatest_balance() {
            return latest_balance;
        }

        public void setLatest_balance(float latest_balance) {
            this.latest_balance = latest_balance;
        }

        private int return_amount;
        private int return_score;

        private int return_coupon;

        /**
         * latest_balance is a float while amount and the return_ fields are ints, so
         * latest_balance is the only value in an entry that can carry a fraction.
         */
        private float latest_balance;
    }

    public class UserInfoChargeListData{

        public ArrayList<UserInfoCharge> getList() {
            return list;
        }

        /**
         * Stores the given ArrayList itself, so later changes to that list are visible through
         * getList.
         */
        public void setList(ArrayList<UserInfoCharge> list) {
            this.list = list;
        }

        /**
         * This field is package-private, unlike the others here, so classes in com.belrenex.mp.bean
         * can read or replace it without the setter. It is null until assigned.
         */
        ArrayList<UserInfoCharge> list;
    }
}
