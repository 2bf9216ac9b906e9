/*
 * Keeps the DiscountRuleActivity that sent the cash rule, while the Context goes to the superclass
 * constructor. No method is overridden or added here.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the addDiscountCash request; all handling comes from BaseErrorListener.
 */
class DiscountSubmitErrorListener extends BaseErrorListener {
    final DiscountRuleActivity activity;

    DiscountSubmitErrorListener(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
