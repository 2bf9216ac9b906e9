/*
 * Retry button of the version-fetch failure dialog: it closes the dialog and sends what 1, so the
 * handler runs another round of up to three fetch attempts.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

class RetryDismissListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        owner.handler.sendEmptyMessage(1);
    }

    RetryDismissListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
