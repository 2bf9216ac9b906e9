package com.belrenex.mp;

import util.BaseDialog;

import android.content.Context;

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
