/*
 * Response describing what a top-up yielded: amounts in integer cents per the notes, a coupon name
 * and quantity, and a score. These sit in an inner data class that is null until set.
 */
package com.belrenex.mp.bean;

public class QueryChargeRewardResponse extends BaseResponse {

    private QueryChargeRewardResponseData data;

    public QueryChargeRewardResponseData getData() {
        return data;
    }

    public void setData(QueryChargeRewardResponseData data) {
        this.data = data;
    }

    public class QueryChargeRewardResponseData{
        //充值金额 总的充值额（单位分）
        private int amount;
        //	退回的原本金额(单位分)
        private int return_amount;
        //卡券名字
        private String coupon_name;
        //数量
        private int coupon_quantity;
        //积分数量(单位分)
        private int score;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getReturn_amount() {
            return return_amount;
        }

        public void setReturn_amount(int return_amount) {
            this.return_amount = return_amount;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public int getCoupon_quantity() {
            return coupon_quantity;
        }

        public void setCoupon_quantity(int coupon_quantity) {
            this.coupon_quantity = coupon_quantity;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
