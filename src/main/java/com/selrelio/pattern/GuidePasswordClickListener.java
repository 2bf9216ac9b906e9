/*
 * Handles the guide screen's button by clearing any stored gesture and opening the create-gesture
 * screen. It then finishes the guide activity so back navigation does not return to it.
 */
package com.selrelio.pattern;

import android.content.Intent;
import android.view.View;

import com.belrenex.mp.MyApplication;

class GuidePasswordClickListener implements View.OnClickListener {
    private final GuideGesturePasswordActivity activity;

    GuidePasswordClickListener(GuideGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyApplication.getInstance().getGestureStore().clear();
        Intent intent = new Intent(activity, CreateGesturePasswordActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
