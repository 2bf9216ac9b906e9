/*
 * Thread that gives itself a Looper, runs AppUpdateChecker.check with it, then loops so messages
 * and callbacks sent to that looper are handled here. Looper.loop() blocks until the looper is
 * quit, so the thread lives until then.
 */
package com.selrelio.pattern;

import android.os.Looper;

import com.belrenex.mp.widget.AppUpdateChecker;

class UpdateCheckThread extends Thread {
    private final UnlockGesturePasswordActivity activity;

    UpdateCheckThread(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        new AppUpdateChecker(activity).check(Looper.myLooper());
        Looper.loop();
    }
}
