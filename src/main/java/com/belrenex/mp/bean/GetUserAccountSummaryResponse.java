/*
 * Response for the account summary query: data wraps a list of per-member rows, each with the
 * member's identity, accumulated charge and consumption, balances and last consumption time. Both
 * nested classes are non-static inner classes, so each instance keeps a reference to an enclosing
 * response.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class GetUserAccountSummaryResponse extends BaseResponse {

    /**
     * Null until setData is called, so getData may return null.
     */
    private GetUserAccountSummaryData data;

    public GetUserAccountSummaryData getData() {
        return data;
    }

    public void setData(GetUserAccountSummaryData data) {
        this.data = data;
    }

    /**
     * Being an inner class, it can only be constructed through a response instance, as
     * response.new GetUserAccountSummaryData().
     */
    public class GetUserAccountSummaryData {

        /**
         * Typed as ArrayList rather than List, so the setter accepts only an ArrayList; null until
         * set.
         */
        private ArrayList<UserAccountSummary> listUserAccountSummary;

        public ArrayList<UserAccountSummary> getListUserAccountSummary() {
            return listUserAccountSummary;
        }

        public void setListUserAccountSummary(ArrayList<UserAccountSummary> listUserAccountSummary) {
            this.listUserAccountSummary = listUserAccountSummary;
        }
    }

    public class UserAccountSummary {
        //user_id	String	32	买家ID
        private String user_id;
        //user_name	String		姓名
        private String user_name;
        //accumulate_charge	Number		累计充值额
        private double accumulate_charge;
        //accumulate_consume	Number		累计消费额
        private double accumulate_consume;
        //balance	Number		余额
        private double balance;
        //coupon_balance	Number		卡券余额
        private double coupon_balance;
        //last_time	Date		最后一次消费时间
        private String last_time;

        /**
         * nickname and mark have no notes; they are plain strings, null unless set.
         */
        private String nickname;

        private String mark;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public double getAccumulate_charge() {
            return accumulate_charge;
        }

        public void setAccumulate_charge(double accumulate_charge) {
            this.accumulate_charge = accumulate_charge;
        }

        public double getAccumulate_consume() {
            return accumulate_consume;
        }

        public void setAccumulate_consume(double accumulate_consume) {
            this.accumulate_consume = accumulate_consume;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getCoupon_balance() {
            return coupon_balance;
        }

        public void setCoupon_balance(double coupon_balance) {
            this.coupon_balance = coupon_balance;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }
    }
}
