/*
 * Handles the reply to an add-or-update item request from AddGoodActivity. On code 0 with
 * activity.imageChanged set, it stores the returned item id on activity.itemData and passes the
 * upload url, key and id to activity.uploadItemImage. On code 0 without an image change, it closes
 * the dialog and finishes with RESULT_OK. On any other code it only closes the progress dialog.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.belrenex.mp.bean.AddOrUpdateItemResponse;

import app.core.ProgressDialogHelper;
import util.ResponseHandler;

class AddGoodResponseListener implements Response.Listener<AddOrUpdateItemResponse> {

    final AddGoodActivity activity;

    AddGoodResponseListener(AddGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final AddOrUpdateItemResponse response) {
        handleAddOrUpdateItemResponse(response);
    }

    public void handleAddOrUpdateItemResponse(AddOrUpdateItemResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            Log.i("TAGGG", "itemAddUpdateTask");

            if (activity.imageChanged) {
                // update image
                final int itemId = (int) ((Double) response.getData().getP1()).doubleValue();
                activity.itemData.setId(itemId);
                final String imageUploadUrl = (String) response.getData().getP2();
                final String imageUploadKey = (String) response.getData().getP3();

                activity.uploadItemImage(imageUploadUrl, imageUploadKey, itemId);
            } else {
                // With no image to upload there is no further request, so the dialog is closed
                // here before the activity returns RESULT_OK.
                ProgressDialogHelper.getInstance(activity).dismiss();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            Log.i("TAGGG", "success,response = " + response.getCode());
            ProgressDialogHelper.getInstance(activity).dismiss();
        }
    }
}
