/*
 * Holds the ShowQrActivity that sent getQrUrl, next to the Context that BaseErrorListener is
 * constructed with.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getQrUrl request; all handling comes from BaseErrorListener.
 */
class QrUrlErrorListener extends BaseErrorListener {
    final ShowQrActivity activity;

    QrUrlErrorListener(final ShowQrActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
