/*
 * Cancel listener built with an AppUpdateChecker reference and kept in owner; onCancel takes no
 * further action.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

class BadUrlDismissListener implements DialogInterface.OnCancelListener
{
    public void onCancel(DialogInterface dialog)
    {
    }

    BadUrlDismissListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    final AppUpdateChecker owner;
}
