package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the discount rule screen; the context goes to BaseDialog.
 */
class DiscountLoadRequest extends BaseDialog {
    final DiscountRuleActivity activity;

    DiscountLoadRequest(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
