package com.belrenex.mp.widget;

import android.content.DialogInterface;

import com.selrelio.pattern.UnlockGesturePasswordActivity;

class UpdateLaterListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        ((UnlockGesturePasswordActivity) owner.activity).messageHandler.sendEmptyMessage(8);
        dialog.cancel();
    }

    UpdateLaterListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
