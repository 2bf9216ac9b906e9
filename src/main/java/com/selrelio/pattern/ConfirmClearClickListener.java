package com.selrelio.pattern;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.PreferenceHelper;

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
        MyApplication.getInstance().getLoadingDialog().dismiss();
        PreferenceHelper.putString(owner.activity, "key_account", "");
        PreferenceHelper.putString(owner.activity, "key_password", "");
        PreferenceHelper.putInt(owner.activity, "key_password_length", 0);
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
