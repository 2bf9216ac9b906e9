/*
 * Orders sale rows by their total, largest first, for sorting the sales list.
 */
package com.belrenex.mp;

import com.belrenex.mp.bean.SaleLastDaysResponse;

import java.util.Comparator;

class SalesTotalComparator implements Comparator<SaleLastDaysResponse.SaleLastDayList.SaleLastDay> {
    final SalesListActivity activity;

    SalesTotalComparator(final SalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(final SaleLastDaysResponse.SaleLastDayList.SaleLastDay lhs,
            final SaleLastDaysResponse.SaleLastDayList.SaleLastDay rhs) {
        return compareByTotal(lhs, rhs);
    }

    public int compareByTotal(final SaleLastDaysResponse.SaleLastDayList.SaleLastDay lhs,
            final SaleLastDaysResponse.SaleLastDayList.SaleLastDay rhs) {
        // Double.compare with the arguments swapped gives the descending order: for totals 8.5 and
        // 2.0 it compares 2.0 with 8.5 and returns -1, so the 8.5 row sorts first.
        return Double.compare(rhs.getTotal(), lhs.getTotal());
    }
}
