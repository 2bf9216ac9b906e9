/*
 * Reacts to gestures drawn on the unlock screen's pattern view. A match against the application's
 * gesture store marks the pattern correct and logs in with the saved account. A miss marks it
 * wrong, counts the attempt, and schedules either a pattern clear or, after five counted failures,
 * the lockout countdown.
 */
package com.selrelio.pattern;

import android.graphics.Color;

import com.belrenex.mp.MyApplication;
import com.selrelio.view.LockPatternView;

import java.util.List;

class UnlockPatternListener implements LockPatternView.OnPatternListener {
    private final UnlockGesturePasswordActivity activity;

    UnlockPatternListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        // Removing the callback stops a clear scheduled for the previous wrong pattern from wiping
        // the gesture now being drawn.
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
        onPatternReset();
    }

    @Override
    public void onPatternCleared() {
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        if (pattern != null) {
            if (MyApplication.getInstance().getGestureStore()
                    .checkPattern(pattern)) {
                activity.lockPatternView
                        .setDisplayMode(LockPatternView.DisplayMode.Correct);
                activity.loginWithSavedAccount();
            } else {
                activity.lockPatternView
                        .setDisplayMode(LockPatternView.DisplayMode.Wrong);
                // Patterns shorter than four cells are not counted. Example: with errorCount at 4,
                // a fifth wrong pattern makes remainTimes 0, which shows the lockout message and a
                // tip of zero attempts left.
                if (pattern.size() >= 4) {
                    activity.errorCount++;
                    int remainTimes = 5 - activity.errorCount;
                    if (remainTimes >= 0) {
                        if (remainTimes == 0)
                            activity.showMessage("您已5次输错密码，请30秒后再试");
                        activity.tipView.setText("密码错误，还可以再输入" + remainTimes
                                + "次");
                        activity.tipView.setTextColor(Color.RED);
                        activity.tipView
                                .startAnimation(activity.shakeAnimation);
                    }
                } else {
                    activity.showMessage("输入长度不够，请重试");
                }
                // Both paths wait 2000 ms, so the wrong pattern stays visible before it is cleared
                // or the countdown starts.
                if (activity.errorCount >= 5)
                    activity.uiHandler.postDelayed(
                            activity.countdownRunnable, 2000L);
                else {
                    activity.lockPatternView.postDelayed(
                            activity.clearPatternRunnable, 2000L);

                }
            }
        }
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
    }

    private void onPatternReset() {
    }
}
