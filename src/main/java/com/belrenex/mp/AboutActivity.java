/*
 * Shows a screen whose version line is the about_version string resource formatted with the app's
 * version name from AppUtils.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

import app.core.AppUtils;

/**
 * 关于：显示应用的版本名。
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.aboutVersion)).setText(getString(R.string.about_version, AppUtils.getVersionName(this)));
    }
}
