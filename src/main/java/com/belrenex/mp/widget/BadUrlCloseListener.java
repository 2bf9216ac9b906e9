/*
 * Button handler built with an AppUpdateChecker reference; pressing any button cancels the dialog,
 * which also runs that dialog's cancel listener.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

class BadUrlCloseListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    BadUrlCloseListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
