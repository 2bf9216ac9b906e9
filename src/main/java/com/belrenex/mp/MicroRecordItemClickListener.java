/*
 * Item click handler for the micro-payment record list that opens PayOrderDetailActivity for the
 * tapped row, passing that row's trade_no and auth_code.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MicroRecordItemClickListener implements AdapterView.OnItemClickListener {
    final PayMicroRecordActivity activity;

    MicroRecordItemClickListener(PayMicroRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Intent intent = new Intent(activity, PayOrderDetailActivity.class);
        // position indexes records directly, so rows must match records one to one; a row map
        // whose trade_no or auth_code is null throws on toString().
        intent.putExtra("trade_no", activity.records.get(position).get("trade_no").toString());
        intent.putExtra("auth_code", activity.records.get(position).get("auth_code").toString());
        activity.startActivity(intent);
    }
}
