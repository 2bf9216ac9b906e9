package com.belrenex.mp.widget;

import android.content.DialogInterface;

class AddressErrorDismissListener implements DialogInterface.OnCancelListener
{
    public void onCancel(DialogInterface dialog)
    {
        dialog.cancel();
    }

    AddressErrorDismissListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
