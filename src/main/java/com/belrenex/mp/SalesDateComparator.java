/*
 * Orders sale rows by their date string, newest first, for sorting the sales list.
 */
package com.belrenex.mp;

import com.belrenex.mp.bean.SaleLastDaysResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class SalesDateComparator implements Comparator<SaleLastDaysResponse.SaleLastDayList.SaleLastDay> {
    final SalesListActivity activity;

    SalesDateComparator(final SalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(final SaleLastDaysResponse.SaleLastDayList.SaleLastDay lhs,
            final SaleLastDaysResponse.SaleLastDayList.SaleLastDay rhs) {
        return compareByDate(lhs, rhs);
    }

    public int compareByDate(final SaleLastDaysResponse.SaleLastDayList.SaleLastDay lhs,
            final SaleLastDaysResponse.SaleLastDayList.SaleLastDay rhs) {
        int ret = 0;
        // Dates are parsed as year/month/day separated by slashes, and a new formatter is built
        // for each comparison.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date1 = dateFormat.parse(rhs.getDate());
            Date date2 = dateFormat.parse(lhs.getDate());
            // Comparing rhs with lhs reverses the natural order, so a later date gives a negative
            // result and sorts first.
            ret = date1.compareTo(date2);
        } catch (ParseException e) {
            // If either string fails to parse, ret stays 0 and the two rows count as equal.
            e.printStackTrace();
        }
        return ret;
    }
}
