package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the discount rule screen for submitting; the context goes to BaseDialog.
 */
class DiscountSubmitRequest extends BaseDialog {
    final DiscountRuleActivity activity;

    DiscountSubmitRequest(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
