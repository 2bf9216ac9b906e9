/*
 * Swipe-to-refresh handler that empties the order list, returns to page 0 and asks
 * OrderAnalysisActivity again with every current filter.
 */
package com.belrenex.mp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OrderAnalysisActivity activity;

    OrderRefreshListener(OrderAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Log.i("ALLTEST", "刷新");
        activity.orders.clear();
        activity.adapter.notifyDataSetChanged();
        //刷新是第一页
        activity.pageIndex = 0;
        // Makes SearchOrderListener clear orders and restart paging when a non-empty reply
        // arrives, dropping any rows added meanwhile.
        activity.loading = true;
        activity.requestOrders(activity.pageIndex, activity.pageSize, activity.lowPrice, activity.highPrice, activity.payType, activity.status, activity.staffName, activity.beginTime, activity.endTime);
    }
}
