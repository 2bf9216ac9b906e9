package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the create-template screen; the context goes to BaseDialog.
 */
class CreateCouponRequest extends BaseDialog {
    final CreateCouponTemplateActivity activity;

    CreateCouponRequest(CreateCouponTemplateActivity createCouponTemplateActivity, Context context) {
        super(context);
        this.activity = createCouponTemplateActivity;
    }
}
