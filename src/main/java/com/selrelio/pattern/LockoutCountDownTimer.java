/*
 * Countdown for a lockout: each tick writes the remaining seconds to the unlock screen's tip text,
 * reached through owner.owner, and finishing enables the pattern view again and zeroes the error
 * count.
 */
package com.selrelio.pattern;

import android.graphics.Color;
import android.os.CountDownTimer;

class LockoutCountDownTimer extends CountDownTimer {
    private final StartCountdownRunnable owner;

    LockoutCountDownTimer(StartCountdownRunnable owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One second is taken off the whole seconds left: 29,600 ms gives 29 - 1 = 28; under 2,000
        // ms the result is 0 or less, and the tip returns to the prompt in white.
        int seconds = (int) (millisUntilFinished / 1000L) - 1;
        if (seconds > 0) {
            owner.owner.tipView.setText(seconds + " 秒后重试");
        } else {
            owner.owner.tipView.setText("请绘制手势密码");
            owner.owner.tipView.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onFinish() {
        // Input stays blocked until this runs; cancel() stops the timer without calling onFinish.
        owner.owner.lockPatternView.setEnabled(true);
        owner.owner.errorCount = 0;
    }
}
