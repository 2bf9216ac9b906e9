/*
 * Volley listener for order search pages in OrderAnalysisActivity. It closes the dialog; on code 0
 * it stops the spinner and then either reports an empty page or adds the page to orders and bumps
 * pageIndex. Orders are cleared first when a filter was just applied or a refresh is pending. A
 * non-zero code toasts the server message.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.SearchOrderResponse;

import util.ResponseHandler;
import app.core.ProgressDialogHelper;

class SearchOrderListener implements Response.Listener {
    final OrderAnalysisActivity activity;

    SearchOrderListener(OrderAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSearchResponse((SearchOrderResponse) response);
    }

    public void handleSearchResponse(SearchOrderResponse response) {
        ProgressDialogHelper.getInstance(activity).dismiss();
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            activity.refreshLayout.setRefreshing(false);
            // An empty page adds nothing and keeps pageIndex; orders are cleared only on page 0,
            // so an empty later page keeps the rows shown. filterApplied and loading stay set
            // until a non-empty page arrives.
            if (response.getData().getList().size() == 0) {
                Toast.makeText(activity, "该筛选条件下暂无更多结果", Toast.LENGTH_SHORT).show();
                if (activity.pageIndex == 0)
                    activity.orders.clear();
                activity.adapter.notifyDataSetChanged();
            } else {
                // Either flag drops old rows and restarts at page 0 before this page is added;
                // after a refresh, a 20-row reply leaves exactly those 20 rows and pageIndex 1.
                if (activity.filterApplied) {
                    activity.orders.clear();
                    activity.filterApplied = false;
                    activity.pageIndex = 0;
                }
                if (activity.loading) {
                    activity.orders.clear();
                    activity.loading = false;
                    activity.pageIndex = 0;
                }
                // pageIndex counts the pages held, and OrderScrollListener requests that index as
                // the next page.
                activity.pageIndex++;
                Log.i("ALLTEST", "size====" + response.getData().getList().size());
                activity.orders.addAll(response.getData().getList());
                if (response.getData().getList().size() < activity.pageSize) {
                }
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // Orders, pageIndex and both flags are unchanged on this path.
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
