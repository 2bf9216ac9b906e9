package com.belrenex.mp;

import android.util.Log;

import com.android.volley.Response;
import com.belrenex.mp.bean.ItemListResponse;

import app.core.ProgressDialogHelper;
import util.ResponseHandler;

class ItemListResponseListener implements Response.Listener<ItemListResponse> {
    final ItemManageActivity activity;

    ItemListResponseListener(ItemManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(final ItemListResponse response) {
        handleItemListResponse(response);
    }

    public void handleItemListResponse(ItemListResponse response) {
        Log.i("TAGGG", "getItemList");
        ResponseHandler.handle(activity, response);
        ItemListResponse.ItemListData data = response.getData();
        // The reply code is not checked. The list is replaced whenever a list arrives, an empty one
        // too; a reply without a list keeps the old rows.
        if (data != null && data.getList() != null) {
            activity.itemList.clear();
            activity.itemList.addAll(data.getList());
            Log.i("TAGGG", "data====" + data.getList().toString());
            activity.itemAdapter.notifyDataSetChanged();
            // The loading dialog closes on both paths.
            ProgressDialogHelper.getInstance(activity).dismiss();

            Log.i("TAGGG", "dismiss");

        } else {
            ProgressDialogHelper.getInstance(activity).dismiss();
            Log.i("TAGGG", "return");
        }
    }
}
