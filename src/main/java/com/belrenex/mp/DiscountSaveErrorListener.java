/*
 * Keeps the DiscountRuleActivity that sent the request, while the Context goes to the superclass
 * constructor. Nothing here overrides or adds behaviour.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the updateDiscountCharge request; all handling comes from BaseErrorListener.
 */
class DiscountSaveErrorListener extends BaseErrorListener {
    final DiscountRuleActivity activity;

    DiscountSaveErrorListener(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
