/*
 * Item click handler for the order list of OrderAnalysisActivity that opens SubmitOrderActivity in
 * edit mode for the tapped order, passing its order id and a paid flag.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderAnalysisActivity activity;

    OrderItemClickListener(OrderAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position indexes orders directly, so adapter rows must match orders one to one; status
        // 1 is passed as paid.
        Intent intent = new Intent(activity, SubmitOrderActivity.class);
        intent.putExtra("edit", true);
        intent.putExtra("payed", activity.orders.get(position).getStatus() == 1);
        Log.i("ALLTEST", "order_id===" + activity.orders.get(position).getOrderId());
        // The id goes under the key orderid, the exact name the opened activity must read.
        intent.putExtra("orderid", activity.orders.get(position).getOrderId());
        activity.startActivity(intent);
    }
}
