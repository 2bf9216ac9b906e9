/*
 * Screen where the user sets a gesture by drawing it twice. onCreate makes this activity the
 * LockPatternView's listener, and each finished drawing arrives in onPatternDetected. Drawings
 * under four cells are rejected; the first valid one is kept in firstPattern; a matching second
 * drawing is saved through the application's GesturePatternStore, then MainActivity opens and this
 * screen finishes. A mismatch forgets the first drawing, so the user starts over.
 */
package com.selrelio.pattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrenex.mp.MainActivity;
import com.belrenex.mp.MyApplication;
import com.selrelio.view.LockPatternView;
import com.xiaoyi.ciba.R;

import java.util.List;

/**
 * 设置手势密码：同一图案画两次，一致后保存并进入主界面。
 */
public class CreateGesturePasswordActivity extends Activity implements LockPatternView.OnPatternListener {
    LockPatternView lockPatternView;
    TextView tipView;
    /**
     * Null until the first valid drawing; the view hands over a fresh copy each time, so later
     * drawings do not change it.
     */
    private List<LockPatternView.PatternCell> firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_gesture);
        tipView = (TextView) findViewById(R.id.gestureTip);
        lockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        lockPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        // A too-short drawing leaves firstPattern as it is, so a short second attempt does not
        // discard the first.
        if (pattern.size() < 4) {
            tipView.setText("至少连接4个点，请重新绘制");
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        } else if (firstPattern == null) {
            firstPattern = pattern;
            tipView.setText("请再次绘制手势密码");
            lockPatternView.clearPattern();
        } else if (firstPattern.equals(pattern)) {
            MyApplication.getInstance().getGestureStore().savePattern(pattern);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            firstPattern = null;
            tipView.setText("与上次绘制不一致，请重新绘制");
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        }
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
    }
}
