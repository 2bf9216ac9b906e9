/*
 * Keeps the GoodsIncomeActivity that sent the request, while the Context goes to the superclass
 * constructor. Nothing here adds or overrides behaviour.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getGoodsIncome request; all handling comes from BaseErrorListener.
 */
class GoodsIncomeErrorListener extends BaseErrorListener {
    final GoodsIncomeActivity activity;

    GoodsIncomeErrorListener(GoodsIncomeActivity goodsIncomeActivity, Context context) {
        super(context);
        this.activity = goodsIncomeActivity;
    }
}
