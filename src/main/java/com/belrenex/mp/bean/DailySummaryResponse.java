/*
 * Extends BaseResponse with a daily summary payload: the outer class holds one DailySummaryData,
 * and the inner class carries six String fields for the day's subtotals and its date. Both classes
 * override toString, and the outer text embeds the inner one, so printing a response shows every
 * field, while an unset payload prints as data=null.
 */
package com.belrenex.mp.bean;

public class DailySummaryResponse extends BaseResponse {


    private DailySummaryData data;

    /**
     * Does nothing beyond default field initialisation, so data stays null until setData is
     * called.
     */
    public DailySummaryResponse() {

    }

    public void setData(DailySummaryData data) {
        this.data = data;
    }

    public DailySummaryData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DailySummaryResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing DailySummaryResponse, and
     * code outside the class must create one as response.new DailySummaryData().
     */
    public class DailySummaryData {

        /**
         * Like every field here this is a String rather than a number, so any arithmetic on it
         * needs parsing first.
         */
        private String order_cash;

        /**
         * 线下刷卡收费小计
         */
        private String charge;

        /**
         * 微店收入小计
         */
        private String micro;

        /**
         * 微店订单小计
         */
        private String order;

        /**
         * 微店现金小计
         */
        private String cash;

        /**
         * 日期
         */
        private String date;

        public void setOrder_cash(String order_cash) {
            this.order_cash = order_cash;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public void setMicro(String micro) {
            this.micro = micro;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOrder_cash() {

            return order_cash;
        }

        public String getCharge() {
            return charge;
        }

        public String getMicro() {
            return micro;
        }

        public String getOrder() {
            return order;
        }

        public String getCash() {
            return cash;
        }

        public String getDate() {
            return date;
        }

        @Override
        public String toString() {
            return "DailySummaryData{" +
                    "order_cash='" + order_cash + '\'' +
                    ", charge='" + charge + '\'' +
                    ", micro='" + micro + '\'' +
                    ", order='" + order + '\'' +
                    ", cash='" + cash + '\'' +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
}
