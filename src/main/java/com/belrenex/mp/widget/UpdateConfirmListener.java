/*
 * Update button of the new-version prompt: it shows the progress dialog first, because downloadApk
 * writes into it, then starts downloading the current apkUrl.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        owner.showDownloadDialog();
        AppUpdateChecker.accessStartDownload(owner, owner.apkUrl);
    }

    UpdateConfirmListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
