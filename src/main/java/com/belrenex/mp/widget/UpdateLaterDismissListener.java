/*
 * Cancel hook of the storage-not-mounted tip; it only cancels the dialog and, unlike the button,
 * sends nothing to the launching activity.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

class UpdateLaterDismissListener implements DialogInterface.OnCancelListener
{
    public void onCancel(DialogInterface dialog)
    {
        dialog.cancel();
    }

    UpdateLaterDismissListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
