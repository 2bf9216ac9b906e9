/*
 * Cancel listener built with an AppUpdateChecker reference; when the dialog it watches is
 * cancelled, it calls cancel on that same dialog.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

class DownloadFailedDismissListener implements DialogInterface.OnCancelListener
{
    public void onCancel(DialogInterface dialog)
    {
        dialog.cancel();
    }

    DownloadFailedDismissListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
