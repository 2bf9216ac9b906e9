/*
 * Cancel button of the version-fetch failure dialog: it tells the launching activity through what
 * 8 that the update check is over, then closes the dialog.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;


class RetryCancelListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        owner.ownerHandler().sendEmptyMessage(8);
        dialog.cancel();
    }

    RetryCancelListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
