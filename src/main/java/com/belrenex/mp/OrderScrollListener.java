package com.belrenex.mp;

import android.util.Log;
import android.widget.AbsListView;

class OrderScrollListener implements AbsListView.OnScrollListener {
    final OrderAnalysisActivity activity;

    OrderScrollListener(OrderAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        Log.i("ALLTEST", "lastitem===" + activity.visibleEnd + "count" + activity.adapter.getCount());

        // Load the next page once the list has come to rest on its last item
        if (activity.visibleEnd == activity.adapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
            Log.i("ALLTEST", "分页加载");
            // Only idle counts, so this fires once per stop rather than on every scroll frame.
            activity.requestOrders(activity.pageIndex, activity.pageSize, activity.lowPrice, activity.highPrice, activity.payType, activity.status, activity.staffName, activity.beginTime, activity.endTime);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position just past the last visible row; e.g. first visible 15 plus 5 visible gives 20,
        // matching an adapter count of 20.
        activity.visibleEnd = firstVisibleItem + visibleItemCount;
        Log.i("ALLTEST", "onscroll");
    }
}
