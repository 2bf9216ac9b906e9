/*
 * Holds a user's consumption history: the response carries a UserInfoConsumeListData, whose
 * ArrayList holds UserInfoConsume entries. Each entry records a create time, an amount and a staff
 * name, the returned coupons, the partial_coupon, partial_pie and partial_cash parts, and
 * latest_balance and latest_score. Both nested types are inner classes, so they are created
 * through an enclosing response, and data and list start as null.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class UserInfoConsumeListResponse extends BaseResponse {
    public UserInfoConsumeListData getData() {
        return data;
    }

    public void setData(UserInfoConsumeListData data) {
        this.data = data;
    }

    private UserInfoConsumeListData data;

    public class UserInfoConsume {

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


        private String create_time;
        /**
         * amount and partial_coupon are ints while partial_pie, partial_cash and latest_balance
         * are floats, and nothing here checks that the partial parts sum to amount.
         */
        private int amount;
        private String staff_name;

        public int getReturn_coupon() {
            return return_coupon;
        }

        public void setReturn_coupon(int return_coupon) {
            this.return_coupon = return_coupon;
        }

        public int getPartial_coupon() {
            return partial_coupon;
        }

        public void setPartial_coupon(int partial_coupon) {
            this.partial_coupon = partial_coupon;
        }

        public float getPartial_pie() {
            return partial_pie;
        }

        public void setPartial_pie(float partial_pie) {
            this.partial_pie = partial_pie;
        }

        public float getPartial_cash() {
            return partial_cash;
        }

        public void setPartial_cash(float partial_cash) {
            this.partial_cash = partial_cash;
        }

        public float getLatest_balance() {
            return latest_balance;
        }

        public void setLatest_balance(float latest_balance) {
            this.latest_balance = latest_balance;
        }

        public int getLatest_score() {
            return latest_score;
        }

        public void setLatest_score(int latest_score) {
            this.latest_score = latest_score;
        }

        private int return_coupon;
        private int partial_coupon;
        private float partial_pie;
        private float partial_cash;
        private float latest_balance;
        private int latest_score;
    }

    public class UserInfoConsumeListData{

        public ArrayList<UserInfoConsume> getList() {
            return list;
        }

        public void setList(ArrayList<UserInfoConsume> list) {
            this.list = list;
        }

        /**
         * This list is package-private, like the one in UserInfoChargeListData, and the setter
         * stores the passed ArrayList itself rather than a copy.
         */
        ArrayList<UserInfoConsume> list;
    }
}
