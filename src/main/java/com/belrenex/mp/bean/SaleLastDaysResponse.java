/*
 * Wraps a response whose data holds a list of per-day sale rows, each a date string, an order
 * count and a total amount, read as getData().getList().
 */
package com.belrenex.mp.bean;

import java.util.List;

/**
 * 最近几天的销售：每天一行（日期 yyyy/MM/dd、单数、金额）。
 */
public class SaleLastDaysResponse extends BaseResponse {
    private SaleLastDayList data;

    public SaleLastDayList getData() {
        return data;
    }

    public static class SaleLastDayList {
        /**
         * Null until filled in from outside, since no constructor or setter here assigns it; check
         * before iterating.
         */
        private List<SaleLastDay> list;

        public List<SaleLastDay> getList() {
            return list;
        }

        public static class SaleLastDay {
            private String date;
            private int count;
            private double total;

            public String getDate() {
                return date;
            }

            public int getCount() {
                return count;
            }

            public double getTotal() {
                return total;
            }
        }
    }
}
