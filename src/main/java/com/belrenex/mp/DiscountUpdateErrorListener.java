/*
 * Keeps the DiscountRuleActivity that sent the cash update, while the Context goes to the
 * superclass constructor. No behaviour is added or overridden here.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the updateDiscountCash request; all handling comes from BaseErrorListener.
 */
class DiscountUpdateErrorListener extends BaseErrorListener {
    final DiscountRuleActivity activity;

    DiscountUpdateErrorListener(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
