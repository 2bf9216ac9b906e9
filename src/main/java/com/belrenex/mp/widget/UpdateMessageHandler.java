/*
 * Step dispatcher of AppUpdateChecker: each message code selects one step, and steps chain by
 * posting further codes to the same handler or what 8 to the launching activity.
 */
package com.belrenex.mp.widget;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;


class UpdateMessageHandler extends Handler
{
  final AppUpdateChecker owner;

  UpdateMessageHandler(AppUpdateChecker checker)
  {

    owner = checker;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      default:
        break;
      // what 1 fetches the remote version and stores it. -1 means every attempt failed and shows
      // the retry dialog; any other value moves on to the comparison in what 4.
      case 1:
        owner.remoteVersionCode = owner.fetchRemoteVersion();
        if (owner.remoteVersionCode == -1)
          owner.showGetVersionFailed();
        else
        {
          owner.handler.sendMessage(owner.handler.obtainMessage(4));
        }
        break;
      case 2:
        owner.showDownloadFailed();
        break;
      // what 6 fetches again without storing the result. A version newer than the stored one ends
      // the flow with what 8, and otherwise the stored value is compared again through what 4.
      case 6:
        int latestVersion = owner.fetchRemoteVersion();
        if (latestVersion > owner.remoteVersionCode)
        {
          owner.ownerHandler().sendEmptyMessage(8);
          return;
        }
        owner.handler.sendMessage(owner.handler.obtainMessage(4));
        break;
      case 5:
        owner.showBadUrlDialog();
        break;
      // what 4 compares the versions. A newer remote version prompts for install when external
      // storage is mounted and shows the tip otherwise; an equal or older one quits the looper
      // from check and sends what 8. For example, local 12 and remote 15 with storage mounted
      // shows the install prompt.
      case 4:
        if (owner.remoteVersionCode > owner.localVersionCode)
        {
          if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
          {
            owner.showNewVersionPrompt();
            return;
          }
          owner.showUpdateTip();
          return;
        }
        if (owner.remoteVersionCode <= owner.localVersionCode)
        {
          owner.looper.quit();
          owner.ownerHandler().sendEmptyMessage(8);
        }
        break;
    }
  }
}
