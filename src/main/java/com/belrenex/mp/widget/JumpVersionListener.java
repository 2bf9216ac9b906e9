/*
 * Skip-version button of the new-version prompt: it closes the dialog and sends what 8 so the
 * launching screen continues without updating.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;


class JumpVersionListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        owner.ownerHandler().sendEmptyMessage(8);
    }

    JumpVersionListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
