package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.OrderBean;
import com.belrenex.mp.bean.OrderFormReSponse;

import app.core.NumberFormatUtils;
import util.ResponseHandler;
import app.core.ProgressDialogHelper;

/**
 * Volley listener that loads an existing order form into the submit screen.
 */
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
        // Dismissed before any check, so the loading dialog closes on failure too.
        ProgressDialogHelper.getInstance(activity).dismiss();
        ResponseHandler.handle(activity, orderformresponse);
        if (orderformresponse.getCode() == 0) {
            // getData must be non-null when the code is 0.
            activity.orderFormItems = orderformresponse.getData().getItems();
            for (int i = 0; i < activity.orderFormItems.size(); i++) {
                OrderFormReSponse.OrderForm.OrderFormItem orderformitem = (OrderFormReSponse.OrderForm.OrderFormItem)activity.orderFormItems.get(i);
                OrderBean orderbean = new OrderBean();
                orderbean.setNumber(orderformitem.getCount());
                ItemAddUpdateRequestData itemaddupdaterequestdata = new ItemAddUpdateRequestData();
                itemaddupdaterequestdata.setName(orderformitem.getName());
                itemaddupdaterequestdata.setPrice(orderformitem.getPrice());
                itemaddupdaterequestdata.setId(orderformitem.getItem_id());
                orderbean.setGoodbean(itemaddupdaterequestdata);
                // Beans are appended to orderBeans, which is not cleared here.
                activity.orderBeans.add(orderbean);
            }
            // The total is computed only after every bean has been added, so this order of steps
            // matters.
            activity.orderItemAdapter.notifyDataSetChanged();
            activity.amountView.setText((new StringBuilder())
                    .append(NumberFormatUtils.round2(activity.calculateTotal()))
                    .toString());
            // The editable actual amount comes from the server's receipt_amount, not from the
            // computed total.
            activity.actualAmountEdit.setText((new StringBuilder())
                    .append(orderformresponse.getData().getReceipt_amount())
                    .toString());
        } else {
            Toast.makeText(activity, orderformresponse.getMsg(), 0).show();
        }
    }
}
