/*
 * Runnable that clears the activity's pattern, so the clear can be posted to a Handler, for
 * example with a delay; lockPatternView is read at run time, so it must be set by then.
 */
package com.selrelio.pattern;

class ClearPatternRunnable implements Runnable {
    private final UnlockGesturePasswordActivity activity;

    ClearPatternRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
    }
}
