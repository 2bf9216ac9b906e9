/*
 * Runs once the lockout is reached: it clears and disables the pattern view, then starts a lockout
 * timer of 30001 ms ticking every 1000 ms and keeps it on the activity.
 */
package com.selrelio.pattern;

class StartCountdownRunnable implements Runnable {
    final UnlockGesturePasswordActivity owner;

    StartCountdownRunnable(UnlockGesturePasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lockPatternView.clearPattern();
        owner.lockPatternView.setEnabled(false);

        owner.countDownTimer = new LockoutCountDownTimer(this, 30001L,
                1000L).start();
    }
}
