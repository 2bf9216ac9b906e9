package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the discount rule screen for updating; the context goes to BaseDialog.
 */
class DiscountUpdateRequest extends BaseDialog {
    final DiscountRuleActivity activity;

    DiscountUpdateRequest(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
