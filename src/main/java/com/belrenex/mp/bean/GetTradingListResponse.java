/*
 * Extends BaseResponse with a trading list payload: GetTradingListData holds a list of TradingCell
 * rows together with five double totals and averages, and each TradingCell stores an id, a name,
 * an int freq and a double amount. The classes only store values and compute no total or average
 * from the rows, so the figures and the rows can disagree if they are set independently.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class GetTradingListResponse extends BaseResponse {


    private GetTradingListData data;

    public GetTradingListData getData() {
        return data;
    }

    public void setData(GetTradingListData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, as is TradingCell, so code outside must create them through an
     * existing response, as in response.new TradingCell().
     */
    public class GetTradingListData{

        /**
         * Null until set; the getter hands back the stored list itself, so changes made through it
         * are visible in this object.
         */
        private ArrayList<TradingCell> listTradingCell;
        /**
         * Unset double fields read as 0.0, so a payload whose totals were never set cannot be told
         * apart from one whose totals are zero.
         */
        private double averageChargeAmount;
        private double averageConsumeAmount;
        private double totalCharge;
        private double totalCash;
        private double totalIncome;

        public ArrayList<TradingCell> getListTradingCell() {
            return listTradingCell;
        }

        public void setListTradingCell(ArrayList<TradingCell> listTradingCell) {
            this.listTradingCell = listTradingCell;
        }

        public double getAverageChargeAmount() {
            return averageChargeAmount;
        }

        public void setAverageChargeAmount(double averageChargeAmount) {
            this.averageChargeAmount = averageChargeAmount;
        }

        public double getAverageConsumeAmount() {
            return averageConsumeAmount;
        }

        public void setAverageConsumeAmount(double averageConsumeAmount) {
            this.averageConsumeAmount = averageConsumeAmount;
        }

        public double getTotalCharge() {
            return totalCharge;
        }

        public void setTotalCharge(double totalCharge) {
            this.totalCharge = totalCharge;
        }

        public double getTotalCash() {
            return totalCash;
        }

        public void setTotalCash(double totalCash) {
            this.totalCash = totalCash;
        }

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }
    }


    public class TradingCell{

        private String id;
        private String name;
        /**
         * Both freq and amount default to zero when a row is created and never passed to its
         * setters.
         */
        private int freq;
        private double amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFreq() {
            return freq;
        }

        public void setFreq(int freq) {
            this.freq = freq;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

    }
}
