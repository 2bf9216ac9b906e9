/*
 * Positive button of the offline dialog shown by AppUpdateChecker.check; it opens the network
 * settings through NetworkUtils and does not restart the check afterwards.
 */
package com.belrenex.mp.widget;

import android.content.DialogInterface;

import app.core.NetworkUtils;

class NoNetworkSettingsListener implements DialogInterface.OnClickListener
{
    final AppUpdateChecker owner;

    NoNetworkSettingsListener(AppUpdateChecker checker)
    {

        owner = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        NetworkUtils.openNetworkSettings(owner.activity);
    }
}
