package com.selrelio.pattern;

import android.os.Looper;

import com.belrenex.mp.widget.AppUpdateChecker;

class LooperCheckThread extends Thread {
    private final UnlockGesturePasswordActivity activity;

    LooperCheckThread(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        new AppUpdateChecker(activity).check(Looper.myLooper());
        Looper.loop();
    }
}
