/*
 * Fills the submit-order screen from an existing order form. handleOrderForm dismisses the shared
 * progress dialog and lets ResponseHandler see the response. On code 0 it stores the returned
 * items and wraps each one as an OrderBean, holding the count and an ItemAddUpdateRequestData with
 * name, price and id. It appends these to orderBeans, then refreshes the list, the total and the
 * paid amount. Other codes show the server message.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.OrderBean;
import com.belrenex.mp.bean.OrderFormReSponse;

import app.core.NumberFormatUtils;
import util.ResponseHandler;
import app.core.ProgressDialogHelper;

class SubmitOrderFormResponseListener
        implements Response.Listener {
    final SubmitOrderActivity activity;

    SubmitOrderFormResponseListener(SubmitOrderActivity submitorderactivity) {
        activity = submitorderactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleOrderForm((OrderFormReSponse)obj);
    }

    public void handleOrderForm(OrderFormReSponse orderformresponse) {
        // This runs before the code check, so the dialog closes on every response, success or not.
        ProgressDialogHelper.getInstance(activity).dismiss();
        ResponseHandler.handle(activity, orderformresponse);
        if (orderformresponse.getCode() == 0) {
            activity.orderFormItems = orderformresponse.getData().getItems();
            for (int i = 0; i < activity.orderFormItems.size(); i++) {
                OrderFormReSponse.OrderForm.OrderFormItem formItem = activity.orderFormItems.get(i);
                OrderBean orderBean = new OrderBean();
                orderBean.setNumber(formItem.getCount());
                ItemAddUpdateRequestData good = new ItemAddUpdateRequestData();
                good.setName(formItem.getName());
                good.setPrice(formItem.getPrice());
                good.setId(formItem.getItem_id());
                orderBean.setGoodbean(good);
                // orderBeans is appended to, not cleared, so any beans already in it stay ahead of
                // these.
                activity.orderBeans.add(orderBean);
            }
            activity.orderItemAdapter.notifyDataSetChanged();
            // The total is computed by the activity's calculateTotal after all beans are added,
            // then passed through round2 for display.
            activity.amountView.setText(String.valueOf(NumberFormatUtils.round2(activity.calculateTotal())));
            // The editable paid amount starts at the server's receipt amount, not at the computed
            // total.
            activity.actualAmountEdit.setText(String.valueOf(orderformresponse.getData().getReceipt_amount()));
        } else {
            Toast.makeText(activity, orderformresponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
