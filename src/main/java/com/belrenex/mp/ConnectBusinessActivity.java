/*
 * Shows a static screen whose whole content comes from the activity_connect_business layout.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;

import com.xiaoyi.ciba.R;

/**
 * 联系商务：显示联系方式。
 */
public class ConnectBusinessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_business);
    }
}
