/*
 * Carries a per-staff report: the response holds a StaffReportListData, whose ArrayList holds one
 * StaffReport per entry. Each StaffReport pairs a staff id and name with counts and totals for
 * charges, score and consumption, and the classes only store and return these values. Both nested
 * classes are inner classes, so instances are created through an enclosing StaffReportResponse,
 * for example response.new StaffReport(). The data field and the list inside it both start as
 * null.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class StaffReportResponse extends BaseResponse {


    public StaffReportListData getData() {
        return data;
    }

    public void setData(StaffReportListData data) {
        this.data = data;
    }

    /**
     * This field is null until setData is called, so a caller reading
     * getData().getListStaffReport() must handle a null at either step.
     */
    private  StaffReportListData data;


    /**
     * The numeric fields mix types: consume_amount, consume_pie and consume_cash are doubles, and
     * every other count or total is an int, so only those three can hold fractional values.
     */
    public class StaffReport {

        /**
         * staff_id stays 0 until set, so a report that never received an id cannot be told apart
         * from one with id 0.
         */
        private int staff_id;

        public int getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(int staff_id) {
            this.staff_id = staff_id;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        /**
         * 员工名
         */
        private String staff_name;
        /**
         * 充值次数
         */
        private int charge_count;

        public int getCharge_count() {
            return charge_count;
        }

        public void setCharge_count(int charge_count) {
            this.charge_count = charge_count;
        }

        public int getCharge_amount() {
            return charge_amount;
        }

        public void setCharge_amount(int charge_amount) {
            this.charge_amount = charge_amount;
        }

        public int getCharge_return_amount() {
            return charge_return_amount;
        }

        public void setCharge_return_amount(int charge_return_amount) {
            this.charge_return_amount = charge_return_amount;
        }

        public int getCharge_return_coupon_total() {
            return charge_return_coupon_total;
        }

        public void setCharge_return_coupon_total(int charge_return_coupon_total) {
            this.charge_return_coupon_total = charge_return_coupon_total;
        }

        public int getCharge_return_score() {
            return charge_return_score;
        }

        public void setCharge_return_score(int charge_return_score) {
            this.charge_return_score = charge_return_score;
        }

        public int getScore_count() {
            return score_count;
        }

        public void setScore_count(int score_count) {
            this.score_count = score_count;
        }

        public int getScore_amount() {
            return score_amount;
        }

        public void setScore_amount(int score_amount) {
            this.score_amount = score_amount;
        }

        public int getConsume_count() {
            return consume_count;
        }

        public void setConsume_count(int consume_count) {
            this.consume_count = consume_count;
        }

        /**
         * consume_amount is a double while consume_count is an int, and no average or other
         * derived value is computed here.
         */
        public double getConsume_amount() {
            return consume_amount;
        }

        public void setConsume_amount(double consume_amount) {
            this.consume_amount = consume_amount;
        }

        public int getConsume_return_coupon_total() {
            return consume_return_coupon_total;
        }

        public void setConsume_return_coupon_total(int consume_return_coupon_total) {
            this.consume_return_coupon_total = consume_return_coupon_total;
        }

        public double getConsume_pie() {
            return consume_pie;
        }

        public void setConsume_pie(double consume_pie) {
            this.consume_pie = consume_pie;
        }

        public int getConsume_coupon() {
            return consume_coupon;
        }

        public void setConsume_coupon(int consume_coupon) {
            this.consume_coupon = consume_coupon;
        }

        /**
         * Nothing here checks that consume_cash, consume_coupon and consume_pie add up to
         * consume_amount, because each field is stored independently.
         */
        public double getConsume_cash() {
            return consume_cash;
        }

        public void setConsume_cash(double consume_cash) {
            this.consume_cash = consume_cash;
        }

        /**
         * 充值金额
         */
        private int charge_amount;
        /**
         * 充值返现
         */
        private int charge_return_amount;

        /**
         * 充值返券
         */
        private int charge_return_coupon_total;

        /**
         * 充值返积分
         */
        private int charge_return_score;

        /**
         * 积分次数
         */
        private int score_count;

        /**
         * 积分总额
         */
        private int score_amount;
        /**
         * 消费次数
         */
        private int consume_count;

        /**
         * 消费总额
         */
        private double consume_amount;

        /**
         * 消费返券
         */
        private int consume_return_coupon_total;

        /**
         * 消费叮点奖励
         */
        private double consume_pie;

        /**
         * 消费抵用券
         */
        private int consume_coupon;

        /**
         * 消费现金
         */
        private double consume_cash;

    }

    /**
     * The getter and setter use ArrayList rather than List, so a caller must pass an ArrayList,
     * and the getter returns the stored reference, not a copy.
     */
    public class StaffReportListData{

        public ArrayList<StaffReport> getListStaffReport() {
            return listStaffReport;
        }

        public void setListStaffReport(ArrayList<StaffReport> listStaffReport) {
            this.listStaffReport = listStaffReport;
        }

        /**
         * Null until setListStaffReport is called.
         */
        private ArrayList<StaffReport> listStaffReport;
    }
}
