/*
 * Handles one page of sales search results for SalesSearchActivity. On code 0, if the activity's
 * filterChanged flag is set, it first clears the shown items, so a new filter starts a fresh list
 * while later pages append. It then redraws the adapter. Replies with any other code change
 * nothing here.
 */
package com.belrenex.mp;

import android.util.Log;

import com.android.volley.Response;
import com.belrenex.mp.bean.SalesSearchResponse;

import util.ResponseHandler;

class SalesSearchResponseListener implements Response.Listener {
    final SalesSearchActivity activity;

    SalesSearchResponseListener(final SalesSearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(final Object response) {
        handleSearchResult((SalesSearchResponse) response);
    }

    public void handleSearchResult(final SalesSearchResponse searchResponse) {
        ResponseHandler.handle( activity, searchResponse);
        if (0 == searchResponse.getCode()) {
            if(null==searchResponse.getData().getList()||searchResponse.getData().getList().size()<activity.pageSize){
            }
        // The flag is reset as the list is cleared, so only the first page after a filter change
        // empties the list.
        if (activity.filterChanged) {
            activity.filterChanged = false;
            activity.salesItems.clear();
        }
        // A reply without a list adds no rows.
        if (null != searchResponse.getData().getList()) {
            Log.i("TAGGG", "responsesize-----" + searchResponse.getData().getList().size());
            activity.salesItems.addAll(searchResponse.getData().getList());
        }
        activity.adapter.notifyDataSetChanged();
        Log.i("TAGGG", "listsize-----" + activity.salesItems.size());
        }
    }
}
