package com.belrenex.mp.widget;

import android.content.DialogInterface;


/**
 * Button of the storage-not-mounted tip: it sends what 8 so the launching screen continues, then
 * closes the dialog.
 */
class UpdateLaterListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        owner.ownerHandler().sendEmptyMessage(8);
        dialog.cancel();
    }

    UpdateLaterListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
