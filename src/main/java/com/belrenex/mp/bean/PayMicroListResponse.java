/*
 * Typed reply of one page of pay-code payments, read as getData().getList(); each PayMicroItem is
 * a flat record with plain getters.
 */
package com.belrenex.mp.bean;

import java.util.List;

/** One page of pay-code (scan-pay) payments; amounts in cents. */
public class PayMicroListResponse extends BaseResponse {
    private PayMicroListData data;

    public PayMicroListData getData() {
        return data;
    }

    public static class PayMicroListData {
        private List<PayMicroItem> list;

        public List<PayMicroItem> getList() {
            return list;
        }
    }

    public static class PayMicroItem {
        /**
         * In cents as an int, so 1250 means 12.50 and needs dividing by 100 before display.
         */
        private int amount;
        /**
         * The creation time is kept as text.
         */
        private String created;
        private String staff_name;
        /**
         * Kept as a raw integer; this class gives its values no names.
         */
        private int status;
        private String trade_no;
        private String auth_code;
        /**
         * Likewise a raw integer code.
         */
        private int pay_type;

        public int getAmount() {
            return amount;
        }

        public String getCreated() {
            return created;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public int getStatus() {
            return status;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getAuth_code() {
            return auth_code;
        }

        public int getPay_type() {
            return pay_type;
        }
    }
}
