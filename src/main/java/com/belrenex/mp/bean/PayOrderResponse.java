/*
 * Typed reply for a single pay-code payment, read as getData(); its getters return the record as
 * received with no conversion.
 */
package com.belrenex.mp.bean;

/** One pay-code payment; amount in cents, status 1 paid, 2 waiting, 3 failed, 4 revoked. */
public class PayOrderResponse extends BaseResponse {
    private PayOrderData data;

    public PayOrderData getData() {
        return data;
    }

    public static class PayOrderData {
        private String order_id;
        private String auth_code;
        private String trade_no;
        /**
         * Cents as an int, so 199 means 1.99; divide by 100 for display.
         */
        private int amount;
        private String date_added;
        private int pay_type;
        /**
         * Compare against the codes listed above; an unfilled status reads 0, which matches none
         * of them.
         */
        private int status;

        public String getOrder_id() {
            return order_id;
        }

        public String getAuth_code() {
            return auth_code;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public int getAmount() {
            return amount;
        }

        public String getDate_added() {
            return date_added;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getStatus() {
            return status;
        }
    }
}
