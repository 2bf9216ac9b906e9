/*
 * Receives the result of a login request sent from the unlock screen with the saved account,
 * password and password length. On code 0 it stores those credentials and records the session id.
 * It then opens either the activity named by the unlock screen's className or the main screen, and
 * finishes the unlock screen. Any other code clears the stored credentials and shows an error
 * toast with the response's code and message.
 */
package com.selrelio.pattern;

import android.content.Intent;

import util.SessionConfig;
import app.core.CommonUtils;
import util.PreferenceUtil;
import app.core.ProgressDialogHelper;
import util.ResponseHandler;

import com.android.volley.Response;
import com.belrenex.mp.MainActivity;
import com.belrenex.mp.MyApplication;
import com.belrenex.mp.bean.LoginResponse;

class LoginResponseListener implements Response.Listener {
    private final UnlockGesturePasswordActivity activity;
    private final String account;
    private final String password;
    private final int passwordLength;

    LoginResponseListener(UnlockGesturePasswordActivity activity, String account, String password, int passwordLength) {
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.passwordLength = passwordLength;
    }

    @Override
    public void onResponse(Object object) {
        // The Volley listener is raw-typed, so the response arrives as Object and is cast here;
        // any other type throws ClassCastException.
        handleLoginResponse((LoginResponse) object);
    }

    public void handleLoginResponse(LoginResponse response) {
        ProgressDialogHelper.getInstance(activity).dismiss();
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            MyApplication.initialized = false;
            // 登陆成功后，保存当前记录
            PreferenceUtil.putString(activity, "key_account", account);
            PreferenceUtil.putString(activity, "key_password", password);
            PreferenceUtil.putInt(activity, "key_password_length", passwordLength);
            ProgressDialogHelper.getInstance(activity).dismiss();
            SessionConfig.sessionId = response.getData().getSessionId();
            if (activity.className != null && !activity.className.equals("")) {
                // 通过类名启动目标页面，失败时回到主页
                try {
                    // Class.forName needs a fully qualified class name. An unknown name throws
                    // ClassNotFoundException, which the catch below turns into opening the main
                    // screen.
                    Intent intent = new Intent(activity, Class.forName(activity.className));
                    activity.startActivity(intent);
                } catch (Exception exception) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        } else {
            // A zero length is written along with the blank strings, so no stale length from an
            // earlier login remains after a rejected one.
            PreferenceUtil.putString(activity, "key_account", "");
            PreferenceUtil.putString(activity, "key_password", "");
            PreferenceUtil.putInt(activity, "key_password_length", 0);
            CommonUtils.showErrorToast(activity, response.getCode(), response.getMsg());
        }
    }
}
