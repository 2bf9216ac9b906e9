/*
 * Background thread that runs the app update check on a looper of its own, built from the
 * LoginActivity it is handed.
 */
package com.belrenex.mp;

import android.os.Looper;

import com.belrenex.mp.widget.AppUpdateChecker;

class UpdateCheckThread extends Thread {

    final LoginActivity activity;

    UpdateCheckThread(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The update check runs on this thread's own looper
        Looper.prepare();
        // myLooper returns the looper just prepared on this thread.
        new AppUpdateChecker(activity).check(Looper.myLooper());
        // loop() blocks, so this thread lives until its looper quits.
        Looper.loop();
    }
}
