/*
 * Handles the server's reply to the image upload. Code 0 means success; any other code is a
 * failure whose server message is shown. ResponseHandler.handle runs first on every reply, before
 * the code is checked.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;
import app.core.ProgressDialogHelper;

/**
 * Volley listener for the item image upload.
 */
class AddGoodImageUploadListener
        implements Response.Listener {
    final AddGoodActivity activity;

    AddGoodImageUploadListener(AddGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Registered as a raw Listener, so the reply arrives as Object and is cast to the
        // BaseResponse that the upload request declares.
        handleUploadResult((BaseResponse) response);
    }

    public void handleUploadResult(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        // The loading dialog is dismissed in both branches.
        if (response.getCode() == 0) {
            Log.i("TAGGG", "code=0 \u66f4\u65b0\u5546\u54c1\u6210\u529f");
            Toast.makeText(activity, "\u66f4\u65b0\u5546\u54c1\u6210\u529f", Toast.LENGTH_SHORT).show();
            ProgressDialogHelper.getInstance(activity).dismiss();
            // RESULT_OK tells the screen that started AddGoodActivity that the item changed.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Log.i("TAGGG", "\u66f4\u65b0\u5546\u54c1\u5931\u8d25" + response.getMsg());
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
            // On failure the screen stays open so the user can retry.
            ProgressDialogHelper.getInstance(activity).dismiss();
        }
    }
}
