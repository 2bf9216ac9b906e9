/*
 * Fills the order screen's staff choices from a staff-list network response. onResponse casts the
 * Volley result and calls handleStaffList, which passes it to ResponseHandler. On code 0 with a
 * non-null list, it copies every account name into both staffNames and a new staffItems array,
 * which the staff filter dialog indexes.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetStaffListResponse;

import java.util.ArrayList;

import util.ResponseHandler;

class SortOrderStaffListListener
        implements Response.Listener {
    final SortOrderActivity activity;

    SortOrderStaffListListener(SortOrderActivity sortOrderActivity) {
        activity = sortOrderActivity;
    }

    @Override
    public void onResponse(Object response) {
        handleStaffList((GetStaffListResponse) response);
    }

    public void handleStaffList(GetStaffListResponse getStaffListResponse) {
        ResponseHandler.handle(activity, getStaffListResponse);
        if (getStaffListResponse.getCode() == 0) {
            ArrayList<GetStaffListResponse.Staff> staffList = getStaffListResponse.getData().getListStaff();
            if (staffList != null) {
                for (GetStaffListResponse.Staff staff : staffList) {
                    // staffNames is appended to, not cleared, so a second load adds the names
                    // again.
                    activity.staffNames.add(staff.getAccount_name());
                }
                // staffItems is replaced by a fresh array of the same length, holding the names in
                // list order.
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
