/*
 * Loads the sales screen's staff names from a staff-list response. onResponse casts the Volley
 * result and hands it to handleStaffList. That method lets ResponseHandler see it first; then, on
 * code 0 with a non-null list, it replaces staffItems with one name per staff entry in list order.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetStaffListResponse;

import java.util.ArrayList;

import util.ResponseHandler;

class SortSalesStaffListListener
        implements Response.Listener {
    final SortSalesActivity activity;

    SortSalesStaffListListener(SortSalesActivity sortSalesActivity) {
        activity = sortSalesActivity;
    }

    @Override
    public void onResponse(Object response) {
        handleStaffList((GetStaffListResponse) response);
    }

    public void handleStaffList(GetStaffListResponse getStaffListResponse) {
        ResponseHandler.handle(activity, getStaffListResponse);
        if (getStaffListResponse.getCode() == 0) {
            ArrayList<GetStaffListResponse.Staff> staffList = getStaffListResponse.getData().getListStaff();
            // A null list leaves the previous staffItems as they were.
            if (staffList != null) {
                activity.staffItems = new String[staffList.size()];
                for (int i = 0; i < staffList.size(); i++)
                    activity.staffItems[i] = staffList.get(i).getAccount_name();

            }
        } else {
            // Any nonzero code shows the server's message as a short toast.
            Toast.makeText(activity, getStaffListResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
