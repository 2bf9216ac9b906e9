/*
 * Dismisses the clear-gesture confirmation dialog when its negative button is pressed, leaving the
 * stored gesture and saved login data untouched.
 */
package com.selrelio.pattern;

import android.content.DialogInterface;

class CancelClearClickListener implements DialogInterface.OnClickListener {
    private final ClearGestureClickListener owner;

    CancelClearClickListener(ClearGestureClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
