package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Uses the error handling of BaseDialog as is and adds none of its own.
 */
class TagManageRequestCallback extends BaseDialog {
    final TagManageActivity activity;

    TagManageRequestCallback(TagManageActivity tagmanageactivity, Context context) {
        super(context);
        activity = tagmanageactivity;
    }
}
