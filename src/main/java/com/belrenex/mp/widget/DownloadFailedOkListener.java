/*
 * Button handler built with an AppUpdateChecker reference; pressing any button cancels the dialog,
 * so its cancel listener then runs.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

class DownloadFailedOkListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    DownloadFailedOkListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
