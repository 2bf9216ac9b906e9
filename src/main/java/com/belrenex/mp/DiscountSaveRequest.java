package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the discount rule screen for saving; the context goes to BaseDialog.
 */
class DiscountSaveRequest extends BaseDialog {
    final DiscountRuleActivity activity;

    DiscountSaveRequest(DiscountRuleActivity discountRuleActivity, Context context) {
        super(context);
        this.activity = discountRuleActivity;
    }
}
