/*
 * Dispatches Handler messages for LoginActivity. A message with what 1 runs activity.check(), what
 * 8 re-enables the login button, and other values are ignored.
 */
package com.belrenex.mp;

import android.os.Handler;
import android.os.Message;

class LoginMessageHandler extends Handler {
    final LoginActivity activity;

    LoginMessageHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.check();
                break;
            case 8:
                activity.loginButton.setEnabled(true);
                break;
        }
    }
}
