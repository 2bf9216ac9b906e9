/*
 * Bound to the looper of the thread that constructs it, this handler calls the activity's check()
 * for messages whose what is 1 and ignores every other message.
 */
package com.selrelio.pattern;

import android.os.Handler;
import android.os.Message;

class UnlockHandler extends Handler {
    private final UnlockGesturePasswordActivity activity;

    UnlockHandler(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.check();
                break;
        }
    }
}
