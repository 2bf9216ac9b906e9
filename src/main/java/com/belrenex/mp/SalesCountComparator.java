/*
 * Orders sale rows by count, highest first, for sorting the sales list.
 */
package com.belrenex.mp;

import com.belrenex.mp.bean.SaleLastDaysResponse;

import java.util.Comparator;

class SalesCountComparator implements Comparator<SaleLastDaysResponse.SaleLastDayList.SaleLastDay> {
    final SalesListActivity activity;

    SalesCountComparator(final SalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(final SaleLastDaysResponse.SaleLastDayList.SaleLastDay lhs,
            final SaleLastDaysResponse.SaleLastDayList.SaleLastDay rhs) {
        return compareByCount(lhs, rhs);
    }

    public int compareByCount(final SaleLastDaysResponse.SaleLastDayList.SaleLastDay lhs,
            final SaleLastDaysResponse.SaleLastDayList.SaleLastDay rhs) {
        // Subtracting lhs from rhs gives the descending order: counts 5 and 3 return 3 - 5 = -2,
        // so the row with 5 comes first, and equal counts return 0.
        return rhs.getCount() - lhs.getCount();
    }
}
