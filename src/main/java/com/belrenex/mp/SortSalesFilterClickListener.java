/*
 * Applies a row chosen in the sales screen's staff or sort-order dialog. The staff branch copies
 * the chosen name into tvStaff and staffName. The sort branch matches the chosen label against two
 * fixed strings, turns the match into a local index, and from that sets the numeric orderBy code
 * and the text of tvOrderBy.
 */
package com.belrenex.mp;

import android.content.DialogInterface;

/**
 * Applies a choice from the staff or sort-order dialog; which is the chosen row.
 */
class SortSalesFilterClickListener implements DialogInterface.OnClickListener {

    final SortSalesActivity activity;
    // 1: staff, 2: sort order
    final int filterType;

    SortSalesFilterClickListener(SortSalesActivity sortSalesActivity, int filterType) {
        activity = sortSalesActivity;
        this.filterType = filterType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (filterType) {
            case 1:
                // An empty staffItems array skips the branch, so no element is read from it.
                if (activity.staffItems.length > 0) {
                    activity.tvStaff.setText(activity.staffItems[which]);
                    activity.staffName = activity.staffItems[which];
                }
                break;

            case 2:
                // The index stays -1 when the label matches neither string, and then orderBy and
                // tvOrderBy keep their old values.
                byte orderByIndex = -1;
                switch (activity.orderByItems[which]) {
                    case "\u65F6\u95F4":
                        orderByIndex = 0;
                        break;

                    case "\u91D1\u989D":
                        orderByIndex = 1;
                        break;
                }
                // For example, the first label gives index 0 and orderBy 2, and the second gives
                // index 1 and orderBy 3.
                switch (orderByIndex) {
                    case 0:
                        activity.orderBy = 2;
                        activity.tvOrderBy.setText("\u65F6\u95F4");
                        break;

                    case 1:
                        activity.orderBy = 3;
                        activity.tvOrderBy.setText("\u91D1\u989D");
                        break;
                }
                break;
        }
    }
}
