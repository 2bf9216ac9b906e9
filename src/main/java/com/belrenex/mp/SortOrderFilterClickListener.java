package com.belrenex.mp;

import android.content.DialogInterface;

/**
 * Applies a choice from one of the filter dialogs; i is the chosen row in that dialog's item
 * array.
 */
class SortOrderFilterClickListener
        implements DialogInterface.OnClickListener {

    final SortOrderActivity activity;
    // 1: staff, 2: order status, 3: payment type
    final int filterType;

    SortOrderFilterClickListener(SortOrderActivity sortOrderActivity, int i) {
        activity = sortOrderActivity;
        filterType = i;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        switch (filterType) {
            case 1:
                // Needs staffItems to be loaded and to hold index i.
                activity.tvStaff.setText(activity.staffItems[i]);
                activity.staffName = activity.staffItems[i];
                break;
            case 2:
                // The label is set before mapping, so an unknown label still shows but leaves
                // status unchanged.
                activity.tvStatus.setText(activity.statusItems[i]);
                String s = activity.statusItems[i];
                // The first switch turns the label into a local index. The second turns that index
                // into the status code: 0 to 1, 1 to -1, 2 to 0, 3 to -100.
                byte byte0 = -1;
                switch (s) {
                    case "\u6210\u529F\u8BA2\u5355":
                        byte0 = 0;
                        break;

                    case "\u6240\u6709\u8BA2\u5355":
                        byte0 = 3;
                        break;

                    case "\u5173\u95ED\u8BA2\u5355":
                        byte0 = 1;
                        break;

                    case "\u5F85\u652F\u4ED8\u8BA2\u5355":
                        byte0 = 2;
                        break;
                }
                switch (byte0) {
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
                // Labels map to payType 4, 1, 5, 6 or 0. An unmatched label leaves both payType
                // and tvPayWay unchanged.
                byte byte1 = -1;
                switch (activity.payWayItems[i]) {
                    case "\u652F\u4ED8\u5B9D\u652F\u4ED8":
                        byte1 = 3;
                        break;

                    case "\u4F1A\u5458\u652F\u4ED8":
                        byte1 = 1;
                        break;

                    case "\u5168\u90E8\u7C7B\u578B":
                        byte1 = 4;
                        break;

                    case "\u5FAE\u4FE1\u652F\u4ED8":
                        byte1 = 2;
                        break;

                    case "\u73B0\u91D1\u652F\u4ED8":
                        byte1 = 0;
                        break;
                }
                switch (byte1) {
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

                    case 4:
                        activity.payType = 0;
                        // The label shown for payType 0 is a fixed text and differs from the list
                        // entry that selects it.
                        activity.tvPayWay.setText("\u6240\u6709");
                        break;
                }
                break;
        }
    }
}
