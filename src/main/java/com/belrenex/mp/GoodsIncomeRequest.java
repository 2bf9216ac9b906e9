package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the goods income screen; the context goes to BaseDialog.
 */
class GoodsIncomeRequest extends BaseDialog {
    final GoodsIncomeActivity activity;

    GoodsIncomeRequest(GoodsIncomeActivity goodsIncomeActivity, Context context) {
        super(context);
        this.activity = goodsIncomeActivity;
    }
}
