/*
 * Turns a row picked in one of the order screen's filter dialogs into the activity's filter state.
 * filterType is fixed at construction and picks which item array is read; which is the row index
 * into it. The staff branch copies the name. The status and payment branches use two switches:
 * first from the exact label string to a local index, then from that index to the numeric code
 * stored in status or payType.
 */
package com.belrenex.mp;

import android.content.DialogInterface;

/**
 * Applies a choice from one of the filter dialogs; which is the chosen row in that dialog's item
 * array.
 */
class SortOrderFilterClickListener
        implements DialogInterface.OnClickListener {

    /**
     * Activity whose fields and text views every branch of onClick writes directly.
     */
    final SortOrderActivity activity;
    // 1: staff, 2: order status, 3: payment type
    final int filterType;

    SortOrderFilterClickListener(SortOrderActivity sortOrderActivity, int filterType) {
        activity = sortOrderActivity;
        this.filterType = filterType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (filterType) {
            case 1:
                // Needs staffItems to be loaded and to hold index which.
                activity.tvStaff.setText(activity.staffItems[which]);
                // staffName holds the same string that tvStaff now shows.
                activity.staffName = activity.staffItems[which];
                break;
            case 2:
                // The label is shown before it is mapped. An item string that matches none of the
                // cases below still appears in tvStatus while status keeps its old value.
                activity.tvStatus.setText(activity.statusItems[which]);
                // -1 means no label matched. The second switch has no case for it, so nothing
                // further changes.
                byte statusIndex = -1;
                // A string switch compares with equals, so only these exact label strings are
                // recognized.
                switch (activity.statusItems[which]) {
                    case "\u6210\u529F\u8BA2\u5355":
                        statusIndex = 0;
                        break;

                    case "\u6240\u6709\u8BA2\u5355":
                        statusIndex = 3;
                        break;

                    case "\u5173\u95ED\u8BA2\u5355":
                        statusIndex = 1;
                        break;

                    case "\u5F85\u652F\u4ED8\u8BA2\u5355":
                        statusIndex = 2;
                        break;
                }
                // For example, the second label listed above gives index 3 and then status -100,
                // and the third gives index 1 and then status -1.
                switch (statusIndex) {
                    case 0:
                        activity.status = 1;
                        break;

                    case 1:
                        activity.status = -1;
                        break;

                    case 2:
                        activity.status = 0;
                        break;

                    case 3:
                        activity.status = -100;
                        break;
                }
                break;

            case 3:
                // Unlike the status branch, tvPayWay is only written after a label matches. An
                // unmatched row changes neither payType nor the view.
                byte payWayIndex = -1;
                switch (activity.payWayItems[which]) {
                    case "\u652F\u4ED8\u5B9D\u652F\u4ED8":
                        payWayIndex = 3;
                        break;

                    case "\u4F1A\u5458\u652F\u4ED8":
                        payWayIndex = 1;
                        break;

                    case "\u5168\u90E8\u7C7B\u578B":
                        payWayIndex = 4;
                        break;

                    case "\u5FAE\u4FE1\u652F\u4ED8":
                        payWayIndex = 2;
                        break;

                    case "\u73B0\u91D1\u652F\u4ED8":
                        payWayIndex = 0;
                        break;
                }
                // For example, the last label checked above gives index 0, which sets payType to 4
                // and writes that same label back.
                switch (payWayIndex) {
                    case 0:
                        activity.payType = 4;
                        activity.tvPayWay.setText("\u73B0\u91D1\u652F\u4ED8");
                        break;

                    case 1:
                        activity.payType = 1;
                        activity.tvPayWay.setText("\u4F1A\u5458\u652F\u4ED8");
                        break;

                    case 2:
                        activity.payType = 5;
                        activity.tvPayWay.setText("\u5FAE\u4FE1\u652F\u4ED8");
                        break;

                    case 3:
                        activity.payType = 6;
                        activity.tvPayWay.setText("\u652F\u4ED8\u5B9D\u652F\u4ED8");
                        break;

                    // Index 4 stores payType 0 and shows a label string different from the chosen
                    // item string.
                    case 4:
                        activity.payType = 0;
                        activity.tvPayWay.setText("\u6240\u6709");
                        break;
                }
                break;
        }
    }
}
