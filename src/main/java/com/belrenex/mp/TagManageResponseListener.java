/*
 * Reacts to the reply of a tag change request, first through ResponseHandler and then, on success,
 * by loading the tags again.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class TagManageResponseListener
        implements Response.Listener {
    final TagManageActivity activity;

    TagManageResponseListener(TagManageActivity tagmanageactivity) {
        activity = tagmanageactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleResult((BaseResponse)obj);
    }

    public void handleResult(BaseResponse baseresponse) {
        ResponseHandler.handle(activity, baseresponse);
        // Only success shows the message and reloads the tags; other codes show nothing here.
        if (baseresponse.getCode() == 0) {
            Toast.makeText(activity, baseresponse.getMsg(), Toast.LENGTH_SHORT).show();
            // Reloading makes the displayed tags follow the server after a change.
            activity.loadTags();
        }
    }
}
