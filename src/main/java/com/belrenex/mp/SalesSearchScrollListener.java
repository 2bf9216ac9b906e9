/*
 * Drives paging on the sales search list. onScroll records the position just past the last visible
 * row. When the list comes to rest with that position equal to the adapter's count, the next page
 * is requested.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.AbsListView;

class SalesSearchScrollListener implements AbsListView.OnScrollListener {
    final SalesSearchActivity activity;

    SalesSearchScrollListener(final SalesSearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        Log.i("ALLTEST","lastitem===" + activity.visibleEnd + "count" + activity.adapter.getCount());
        if (activity.visibleEnd==activity.adapter.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            Log.i("ALLTEST","分页加载");
            // pageIndex is bumped before loadSales, which gets the activity's current sort, time
            // range and staff filter, so the next page repeats the same query.
            activity.pageIndex++;
            activity.loadSales(0, activity.sortOrder, activity.sortBy, activity.beginTime, activity.endTime, activity.staffName);
        }

    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // visibleEnd is one past the last visible row. For example, rows 10 to 19 on screen give
        // 20.
        activity.visibleEnd = firstVisibleItem+visibleItemCount;
        Log.i("ALLTEST","onscroll");

    }
}
