/*
 * Handles the setMPFirstFollow reply: it passes the reply to ResponseHandler, always toasts the
 * server's message, and on code 0 returns RESULT_OK and closes MPFirstFollowActivity.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

/**
 * 首次关注保存的回复：提示服务器的消息，成功就关掉页面。
 */
class MPFirstFollowSaveListener implements Response.Listener<BaseResponse> {
    final MPFirstFollowActivity activity;

    MPFirstFollowSaveListener(MPFirstFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        // Any other code leaves the screen open with the entered values, so the user can change
        // them and save again.
        if (response.getCode() == 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
