package com.belrenex.mp;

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

    AddGoodImageUploadListener(AddGoodActivity addgoodactivity) {
        activity = addgoodactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleUploadResult((BaseResponse) obj);
    }

    public void handleUploadResult(BaseResponse baseresponse) {
        ResponseHandler.handle(activity, baseresponse);
        // The loading dialog is dismissed in both branches.
        if (baseresponse.getCode() == 0) {
            Log.i("TAGGG", "code=0 \u66f4\u65b0\u5546\u54c1\u6210\u529f");
            Toast.makeText(activity, "\u66f4\u65b0\u5546\u54c1\u6210\u529f", 0).show();
            ProgressDialogHelper.getInstance(activity).dismiss();
            // -1 is Activity.RESULT_OK, telling the caller the update succeeded.
            activity.setResult(-1);
            activity.finish();
        } else {
            Log.i("TAGGG", (new StringBuilder()).append("\u66f4\u65b0\u5546\u54c1\u5931\u8d25").append(baseresponse.getMsg()).toString());
            Toast.makeText(activity, baseresponse.getMsg(), 0).show();
            // On failure the screen stays open so the user can retry.
            ProgressDialogHelper.getInstance(activity).dismiss();
        }
    }
}
