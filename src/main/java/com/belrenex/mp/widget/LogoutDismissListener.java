package com.belrenex.mp.widget;

import android.content.DialogInterface;

class LogoutDismissListener implements DialogInterface.OnCancelListener
{
    public void onCancel(DialogInterface dialog)
    {
    }

    LogoutDismissListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
