package com.selrelio.pattern;

class ClearPatternRunnable2 implements Runnable {
    private final UnlockGesturePasswordActivity activity;

    ClearPatternRunnable2(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
    }
}
