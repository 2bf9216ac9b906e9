/*
 * Intro screen that shows its layout and hands clicks on the start button to a
 * GuidePasswordClickListener built with this activity.
 */
package com.selrelio.pattern;

import android.app.Activity;
import android.os.Bundle;

import com.xiaoyi.ciba.R;

/**
 * 手势密码引导：说明后进入设置手势。
 */
public class GuideGesturePasswordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_gesture);
        findViewById(R.id.gestureGuideStart).setOnClickListener(new GuidePasswordClickListener(this));
    }
}
