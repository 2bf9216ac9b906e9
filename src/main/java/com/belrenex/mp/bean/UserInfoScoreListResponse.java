/*
 * Holds a user's score history: the response carries a UserInfoScoreListData, whose ArrayList
 * holds UserInfoScore entries, each with a create_time string, an int amount and a staff_name.
 * Both nested types are inner classes, so instances need an enclosing response, and data and list
 * are null until set.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class UserInfoScoreListResponse extends BaseResponse {
    public UserInfoScoreListData getData() {
        return data;
    }

    public void setData(UserInfoScoreListData data) {
        this.data = data;
    }

    private UserInfoScoreListData data;

    public class UserInfoScore {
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
        private int amount;
        private String staff_name;
    }

    public class UserInfoScoreListData{

        public ArrayList<UserInfoScore> getList() {
            return list;
        }

        public void setList(ArrayList<UserInfoScore> list) {
            this.list = list;
        }

        /**
         * This list is package-private, and the setter keeps the passed ArrayList itself rather
         * than a copy.
         */
        ArrayList<UserInfoScore> list;
    }
}
