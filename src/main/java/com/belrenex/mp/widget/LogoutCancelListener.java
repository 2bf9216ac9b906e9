package com.belrenex.mp.widget;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    LogoutCancelListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
