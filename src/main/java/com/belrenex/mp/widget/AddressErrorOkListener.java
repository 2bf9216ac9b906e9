package com.belrenex.mp.widget;

import android.content.DialogInterface;

class AddressErrorOkListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    AddressErrorOkListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
