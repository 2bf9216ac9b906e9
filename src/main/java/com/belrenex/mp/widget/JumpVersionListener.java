package com.belrenex.mp.widget;

import android.content.DialogInterface;

import com.selrelio.pattern.UnlockGesturePasswordActivity;

class JumpVersionListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        ((UnlockGesturePasswordActivity) owner.activity).messageHandler.sendEmptyMessage(8);
    }

    JumpVersionListener(AppUpdateChecker autoUpdate)
    {

        owner = autoUpdate;
    }

    final AppUpdateChecker owner;
}
