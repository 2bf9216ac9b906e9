package com.belrenex.mp;

import android.content.Context;

/**
 * Uses the error handling of AppUtils.BaseDialog as is and adds none of its own.
 */
class TagManageRequestCallback extends AppUtils.BaseDialog {
    final TagManageActivity activity;

    TagManageRequestCallback(TagManageActivity tagmanageactivity, Context context) {
        super(context);
        activity = tagmanageactivity;
    }
}
