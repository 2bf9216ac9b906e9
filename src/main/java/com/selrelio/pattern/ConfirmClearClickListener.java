/*
 * Runs when the clear-gesture dialog is confirmed. It erases the stored gesture and the saved
 * credentials, then replaces the unlock screen with the login screen.
 */
package com.selrelio.pattern;

import android.content.DialogInterface;
import android.content.Intent;

import util.PreferenceUtil;

import com.belrenex.mp.LoginActivity;
import com.belrenex.mp.MyApplication;

class ConfirmClearClickListener implements DialogInterface.OnClickListener {
    private final ClearGestureClickListener owner;

    ConfirmClearClickListener(ClearGestureClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        MyApplication.getInstance().getGestureStore().clear();
        // These are the same blank account, blank password and zero length written after a
        // rejected login, so nothing is left to sign in with.
        PreferenceUtil.putString(owner.activity, "key_account", "");
        PreferenceUtil.putString(owner.activity, "key_password", "");
        PreferenceUtil.putInt(owner.activity, "key_password_length", 0);
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        owner.activity.startActivity(intent);
        // Finishing the unlock screen keeps back navigation from returning to it.
        owner.activity.finish();
    }
}
