/*
 * Carries the result of a consumption as a UserConsumeData inside the response. UserConsumeData is
 * an inner class, so it is created through an enclosing UserConsumeResponse, and data stays null
 * until set. Every value here is an int, so no amount can hold a fraction, unlike the float
 * partial_pie and partial_cash in UserInfoConsumeListResponse.
 */
package com.belrenex.mp.bean;

public class UserConsumeResponse extends BaseResponse {
    public UserConsumeData getData() {
        return data;
    }

    public void setData(UserConsumeData data) {
        this.data = data;
    }

    private UserConsumeData data;

    public class UserConsumeData {

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
        /**
         * amount and the partial_coupon, partial_pie and partial_cash parts are stored separately,
         * and nothing here checks that the parts sum to amount.
         */
        private int amount;

        public int getPartial_coupon() {
            return partial_coupon;
        }

        public void setPartial_coupon(int partial_coupon) {
            this.partial_coupon = partial_coupon;
        }

        private int partial_coupon;
        private int partial_pie;

        public int getPartial_pie() {
            return partial_pie;
        }

        public void setPartial_pie(int partial_pie) {
            this.partial_pie = partial_pie;
        }

        public int getPartial_cash() {
            return partial_cash;
        }

        public void setPartial_cash(int partial_cash) {
            this.partial_cash = partial_cash;
        }

        private int partial_cash;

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

        /**
         * balance, coupon_balance and score sit beside coupon_value_new and score_new; the class
         * keeps both groups as given and computes no difference between them.
         */
        private int balance;
        private int coupon_balance;
        private int coupon_value_new;
        private int score;
        private int score_new;
    }
}
