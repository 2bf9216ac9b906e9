/*
 * Handles failures of the tag list request using only what BaseErrorListener does, keeping a
 * reference to the add screen.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getTagList request; all handling comes from BaseErrorListener.
 */
class AddGoodTagListErrorListener extends BaseErrorListener {
    final AddGoodActivity activity;

    AddGoodTagListErrorListener(final AddGoodActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
