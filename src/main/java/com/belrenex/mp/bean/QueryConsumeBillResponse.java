/*
 * Response summarising one consumption bill. Its inner data class carries the total amount, the
 * coupon balance after the bill, the coupon discount, the partial_cash, partial_coupon and
 * partial_pie parts of the payment, two scores and a balance. Every value is an int with no logic
 * or cross-checks, so the parts are not required to add up to amount here.
 */
package com.belrenex.mp.bean;

public class QueryConsumeBillResponse extends BaseResponse {

    private QueryConsumeBillResponseData data;

    public QueryConsumeBillResponseData getData() {
        return data;
    }

    public void setData(QueryConsumeBillResponseData data) {
        this.data = data;
    }

    /**
     * Inner class, so each instance refers to its enclosing QueryConsumeBillResponse; values are
     * whole ints, so no fraction of a unit can be held.
     */
    public class QueryConsumeBillResponseData{

        /*amount	Number	2	总的消费额
        coupon_balance	Number	2	消费后，会员卡卡券余额
        coupon_value_new	Number		优惠券的优惠金额
        partial_cash	Number	2	现金卡券支付部分，使用的现金
        partial_coupon	Number	2	现金卡券支付部分，使用的卡券
        partial_pie	Number	2	饼卡支付额
        score	Number	2	卡上消费赍送积分(单位分)，
        score_new	Number	2	总共获取的积分(单位分),pie_beat消费赠送积分未被加上*/
        private int amount;
        private int coupon_balance;
        private int coupon_value_new;
        private int partial_cash;
        private int partial_coupon;
        private int partial_pie;
        /**
         * Per the note's cent unit, a score of 250 reads as 2.50.
         */
        private int score;
        private int score_new;
        /**
         * balance is not in the note above; it is stored and read like the other fields, 0 when
         * absent.
         */
        private int balance;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getCoupon_balance() {
            return coupon_balance;
        }

        public void setCoupon_balance(int coupon_balance) {
            this.coupon_balance = coupon_balance;
        }

        public int getCoupon_value_new() {
            return coupon_value_new;
        }

        public void setCoupon_value_new(int coupon_value_new) {
            this.coupon_value_new = coupon_value_new;
        }

        public int getPartial_cash() {
            return partial_cash;
        }

        public void setPartial_cash(int partial_cash) {
            this.partial_cash = partial_cash;
        }

        public int getPartial_coupon() {
            return partial_coupon;
        }

        public void setPartial_coupon(int partial_coupon) {
            this.partial_coupon = partial_coupon;
        }

        public int getPartial_pie() {
            return partial_pie;
        }

        public void setPartial_pie(int partial_pie) {
            this.partial_pie = partial_pie;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore_new() {
            return score_new;
        }

        public void setScore_new(int score_new) {
            this.score_new = score_new;
        }
    }
}
