/*
 * Runs an AppUpdateChecker's APK download on a worker thread by calling its private downloadApk
 * through the static accessor, and logs any exception so it does not end the thread unhandled.
 */
package com.belrenex.mp.widget;

import logging.AppLogger;

class ApkDownloadTask implements Runnable
{
    final AppUpdateChecker owner; // 更新检测者
    final String url; // 下载链接

    ApkDownloadTask(AppUpdateChecker checker, String url)
    {
        owner = checker;
        this.url = url;
    }

    public void run()
    {
        try
        {
            AppUpdateChecker.accessDownloadApk(owner, url);// 下载Apk
        }
        catch (Exception ex)
        {
            AppLogger.error(ex.getMessage(), ex);
        }
    }
}
