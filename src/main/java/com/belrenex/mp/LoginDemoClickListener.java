/*
 * Logs in with the demo account by passing "demo", the MD5 of "demo" and 4 to activity.login.
 */
package com.belrenex.mp;

import android.view.View;

import app.core.Md5Util;

class LoginDemoClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginDemoClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login("demo", Md5Util.md5("demo"), 4);
    }
}
