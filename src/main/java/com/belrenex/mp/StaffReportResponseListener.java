/*
 * Turns a staff report response into the rows of the report list. onResponse casts the Volley
 * result and calls handleReport, which lets ResponseHandler see it first. On code 0 with non-null
 * data and a non-null report list, it clears activity.data, adds one map of eleven values per
 * staff report (the staff name among them) and tells the adapter to redraw. Other codes log the
 * code and show the server's message as a toast.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.StaffReportResponse;

import java.util.HashMap;

import util.ResponseHandler;

class StaffReportResponseListener
        implements Response.Listener {
    final StaffReportActivity activity;

    StaffReportResponseListener(StaffReportActivity staffReportActivity) {
        activity = staffReportActivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleReport((StaffReportResponse)obj);
    }

    public void handleReport(StaffReportResponse staffReportResponse) {
        ResponseHandler.handle(activity, staffReportResponse);
        if (staffReportResponse.getCode() == 0) {
            StaffReportResponse.StaffReportListData data = staffReportResponse.getData();
            if (data != null && data.getListStaffReport() != null) {
                // Clearing happens only after the null checks, so a response without a list keeps
                // the rows already shown.
                activity.data.clear();
                // Each report becomes exactly one row, in the order the server sent them.
                for (StaffReportResponse.StaffReport staffreport : data.getListStaffReport()) {
                    // Each hashmap is keyed by fixed strings. Whatever reads activity.data looks
                    // values up by exactly these keys, so renaming one breaks that column.
                    HashMap hashmap = new HashMap();
                    hashmap.put("txt_name_staff", staffreport.getStaff_name());
                    hashmap.put("consume_amount", staffreport.getConsume_amount());
                    hashmap.put("consume_count", staffreport.getConsume_count());
                    hashmap.put("consume_pie", staffreport.getConsume_pie());
                    hashmap.put("consume_cash", staffreport.getConsume_cash());
                    hashmap.put("consume_coupon", staffreport.getConsume_coupon());
                    hashmap.put("charge_amount", staffreport.getCharge_amount());
                    hashmap.put("charge_count", staffreport.getCharge_count());
                    hashmap.put("charge_return_amount", staffreport.getCharge_return_amount());
                    hashmap.put("charge_return_coupon_total", staffreport.getCharge_return_coupon_total());
                    hashmap.put("score_amount", staffreport.getScore_amount());
                    activity.data.add(hashmap);
                }
                Log.i("TAGGG", "xxxxxx");
                // Without this call the adapter would not redraw after the rows in activity.data
                // change.
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            Log.i("TAGGG", staffReportResponse.getCode() + "==code");
            // The list is left untouched on an error code.
            Toast.makeText(activity, staffReportResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
