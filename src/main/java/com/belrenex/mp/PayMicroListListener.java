/*
 * Volley listener that appends one page of micro-payment records to PayMicroRecordActivity. On
 * code 0 each item becomes a map of display strings, icons and the trade_no and auth_code the item
 * click handler reads. An end toast shows for a null or short page, then the footer, spinner and
 * adapter are reset. Any other code shows CommonUtils' error toast.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.PayMicroListResponse;
import com.xiaoyi.ciba.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import app.core.CommonUtils;
import util.ResponseHandler;

class PayMicroListListener implements Response.Listener {
    final PayMicroRecordActivity activity;

    PayMicroListListener(PayMicroRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleMicroListResponse((PayMicroListResponse) response);
    }

    public void handleMicroListResponse(PayMicroListResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            // A null list adds no rows and leaves page as it is, but the footer, spinner and
            // adapter are still reset below.
            if (response.getData().getList() == null) {
                Toast.makeText(activity, "已经到底了", Toast.LENGTH_SHORT).show();
            } else {
                activity.page++;
                for (PayMicroListResponse.PayMicroItem payMicroItem : response.getData().getList()) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Dividing by 100 turns 1999 into 19.99, shown as ￥19.99.
                    float amount = (float) payMicroItem.getAmount() / 100;
                    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
                    decimalFormat.setMaximumFractionDigits(2);
                    decimalFormat.applyPattern("￥0.00");
                    map.put("wxpay_micro_amount", decimalFormat.format(amount));
                    map.put("wxpay_micro_time", payMicroItem.getCreated());
                    map.put("wxpay_micro_staff", String.format("操作：%s", payMicroItem.getStaff_name()));
                    // Status 1 gets the success mark, 2 the refund mark, and every other value the
                    // fail mark.
                    if (payMicroItem.getStatus() == 1) {
                        map.put("icon_iv", R.drawable.list_succ_mark);
                        map.put("wxpay_micro_status", "成功");
                    } else if (payMicroItem.getStatus() == 2) {
                        map.put("icon_iv", R.drawable.list_refund_mark);
                        map.put("wxpay_micro_status", "等待付款");
                    } else {
                        map.put("icon_iv", R.drawable.list_fail_mark);
                        map.put("wxpay_micro_status", "失败");
                    }
                    map.put("trade_no", payMicroItem.getTrade_no());
                    map.put("auth_code", payMicroItem.getAuth_code());
                    // pay_type 1 and 4 both take the wechat string; any other value takes the
                    // alipay string.
                    if (payMicroItem.getPay_type() == 1) {
                        map.put("type_icon", activity.getResources().getString(R.string.wechat));
                    } else if (payMicroItem.getPay_type() == 4) {
                        map.put("type_icon", activity.getResources().getString(R.string.wechat));
                    } else {
                        map.put("type_icon", activity.getResources().getString(R.string.alipay));
                    }
                    // Rows are appended in reply order, so a list position indexes this records
                    // list.
                    activity.records.add(map);
                }
                // A page shorter than pageSize is treated as the last one: with pageSize 20 and 7
                // items the end toast shows, though page was still advanced. An empty non-null
                // list also advances page.
                if (response.getData().getList().size() < activity.pageSize) {
                    Toast.makeText(activity, "已经到底了", Toast.LENGTH_SHORT).show();
                }
            }
            activity.footerView.setVisibility(View.GONE);
            // Negative top padding equal to the footer's height also pulls it out of the list
            // layout.
            activity.footerView.setPadding(0, -(activity.footerView.getHeight()), 0, 0);
            activity.refreshLayout.setRefreshing(false);
            activity.adapter.notifyDataSetChanged();

        } else {
            // This path leaves records, page, the footer and the refresh spinner unchanged.
            CommonUtils.showErrorToast(activity, response.getCode(), response.getMsg());
        }
    }
}
