/*
 * Fills IncomeDetailActivity's four amount rows from the getIncomeDetail reply, then redraws the
 * list.
 */
package com.belrenex.mp;

import com.android.volley.Response;
import com.belrenex.mp.bean.MapResponse;

import app.core.CommonUtils;
import app.core.NumberFormatUtils;
import util.ResponseHandler;

/**
 * 收入明细的回复：日、周、月、年（d、w、m、y）四个金额填进列表。
 */
class IncomeDetailListener implements Response.Listener<MapResponse> {
    final IncomeDetailActivity activity;

    IncomeDetailListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MapResponse response) {
        // Runs for every reply, before the code is checked.
        ResponseHandler.handle(activity, response);
        // A nonzero code shows a toast and leaves the rows at their previous values.
        if (response.getCode() != 0) {
            CommonUtils.showErrorToast(activity, response.getCode(), response.getMsg());
            return;
        }
        // The key order fixes the row order: "d" fills row 0 and "y" fills row 3. A missing key
        // shows as a formatted 0.
        String[] keys = {"d", "w", "m", "y"};
        for (int i = 0; i < 4; i++) {
            Double amount = response.getData().get(keys[i]);
            activity.amounts.set(i, NumberFormatUtils.formatMoney(amount == null ? 0 : amount));
        }
        activity.adapter.notifyDataSetChanged();
    }
}
