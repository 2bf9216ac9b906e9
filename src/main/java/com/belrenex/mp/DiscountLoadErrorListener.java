/*
 * Handles failures of getDiscount entirely through BaseErrorListener; the form keeps whatever it
 * held before the request.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getDiscount request; all handling comes from BaseErrorListener.
 */
class DiscountLoadErrorListener extends BaseErrorListener {
    final DiscountRuleActivity activity;

    DiscountLoadErrorListener(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
