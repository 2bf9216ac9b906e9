/*
 * Handles the sales-list reply for SalesListActivity. On code 0 it appends the received rows to
 * sortableSales, has the activity rebuild its display list and sort it by count, and then redraws
 * the adapter.
 */
package com.belrenex.mp;

import android.util.Log;

import com.android.volley.Response;
import com.belrenex.mp.bean.SaleLastDaysResponse;

import util.ResponseHandler;

class SalesListResponseListener implements Response.Listener {
    final SalesListActivity activity;

    SalesListResponseListener(final SalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        handleSalesList((SaleLastDaysResponse) response);
    }

    public void handleSalesList(final SaleLastDaysResponse lastDaysResponse) {
        ResponseHandler.handle( activity, lastDaysResponse);
        if (0 == lastDaysResponse.getCode()) {
            // Rows are appended to what sortableSales already holds. The list is not cleared
            // first, so each successful reply adds its rows again.
            activity.sortableSales.addAll(lastDaysResponse.getData().getList());
            Log.i("TAGGG",lastDaysResponse.getData().getList().size()+"==========size");
            activity.buildDisplayList();
            activity.applyCountSort();
            activity.adapter.notifyDataSetChanged();
            for (final SaleLastDaysResponse.SaleLastDayList.SaleLastDay sale : activity.sortableSales) {
                Log.i("TAGGG",sale.getDate());
            }
        }
    }
}
