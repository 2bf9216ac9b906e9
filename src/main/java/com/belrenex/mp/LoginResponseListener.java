/*
 * Handles the login reply for LoginActivity, using the account, password and password length
 * captured when the request was built. On code 0 it stores the three values in preferences, sets
 * SessionConfig.sessionId and opens the next screen. On any other code it toasts the message and
 * overwrites the stored values with empty ones. The progress dialog is dismissed before
 * ResponseHandler.handle, so it closes on every reply.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.LoginResponse;
import com.selrelio.pattern.GuideGesturePasswordActivity;

import app.core.ProgressDialogHelper;
import util.PreferenceUtil;
import util.ResponseHandler;
import util.SessionConfig;

class LoginResponseListener implements Response.Listener<LoginResponse> {

    final LoginActivity activity;
    final String account, password;
    final int passwordLength;

    LoginResponseListener(LoginActivity activity, String account, String password,
                   int passwordLength) {
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.passwordLength = passwordLength;
    }

    @Override
    public void onResponse(LoginResponse response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(LoginResponse response) {
        ProgressDialogHelper.getInstance(activity).dismiss();

        ResponseHandler.handle(activity, response);

        if (response.getCode() == 0) {
            MyApplication.initialized = false;
            PreferenceUtil.putString(activity, "key_account", account);
            PreferenceUtil.putString(activity, "key_password", password);
            PreferenceUtil.putInt(activity, "key_password_length", passwordLength);
            ProgressDialogHelper.getInstance(activity).dismiss();

            // getData() is read only on code 0; a failed reply never touches it.
            SessionConfig.sessionId = response.getData().getSessionId();

            // The demo account goes straight to MainActivity. Other accounts go to
            // GuideGesturePasswordActivity when the gesture store is not enabled, and to
            // MainActivity otherwise. Both paths finish LoginActivity.
            if (account.equals("demo")) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                if (!MyApplication.getInstance().getGestureStore().isEnabled()) {
                    activity.startActivity(new Intent(activity, GuideGesturePasswordActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
            }
        } else {
            Log.i("TAGGG==", response.getMsg());
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
            // The stored account, password and length are reset on failure, so rejected
            // credentials are not kept for later use.
            PreferenceUtil.putString(activity, "key_account", "");
            PreferenceUtil.putString(activity, "key_password", "");
            PreferenceUtil.putInt(activity, "key_password_length", 0);
        }
    }

}
