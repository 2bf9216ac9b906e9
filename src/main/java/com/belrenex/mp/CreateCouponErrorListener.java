/*
 * Handles failures of the template creation request entirely through BaseErrorListener, keeping a
 * reference to the creating screen.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the createCouponTemplate request; all handling comes from BaseErrorListener.
 */
class CreateCouponErrorListener extends BaseErrorListener {
    final CreateCouponTemplateActivity activity;

    CreateCouponErrorListener(CreateCouponTemplateActivity createCouponTemplateActivity, Context context) {
        super(context);
        this.activity = createCouponTemplateActivity;
    }
}
