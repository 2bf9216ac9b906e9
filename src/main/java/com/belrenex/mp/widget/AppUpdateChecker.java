/*
 * Drives an in-app update flow. It reads the installed version, fetches a remote version code (and
 * optionally a new download address) over HTTP, and asks the user through dialogs whether to
 * update. If they agree, it downloads the APK to external storage on a worker thread and hands it
 * to the system installer, but only when the APK's signatures match the installed package. The
 * steps are chained as messages on handler: what 1 fetches the version, 4 compares it, and 2 and 5
 * report failures, while the dialog listener classes send these codes or call back into the
 * checker. The end or skip of the flow is reported by sending what 8 to the launching activity's
 * handler. check must be called first because it stores the looper that is quit when no update is
 * needed.
 */
package com.belrenex.mp.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belrenex.mp.LoginActivity;
import com.selrelio.pattern.UnlockGesturePasswordActivity;
import com.xiaoyi.ciba.R;

import app.core.NetworkUtils;
import logging.AppLogger;
import util.SessionConfig;
import android.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

/***
 * App升级更新检测
 *
 */
public class AppUpdateChecker {
  /** 来自用户Activity */
  public Activity activity = null;
  /** App下载链接 */
  String apkUrl;
  /** 本地版本号 */
  public int localVersionCode = 0;
  /** 远程版本号 */
  public int remoteVersionCode = -1;
  /** 本地版本名字 */
  public String localVersionName = "";
  /**
   * Address queried by fetchRemoteVersion, copied from SessionConfig in the constructor.
   */
  private String versionUrl;
  /**
   * Absolute path of the temp APK file most recently created by downloadApk; empty until a
   * download starts writing.
   */
  private String downloadedPath = "";
  /**
   * Lowercased text after the last dot of apkUrl, set by startDownload.
   */
  private String apkExtension = "";
  private String apkBaseName = "";
  /**
   * Size reported by the connection, or -1 when the server sends none, in which case the
   * free-space comparison in downloadApk never blocks the download.
   */
  int contentLength = 0;
  /**
   * Running total of bytes written to the temp file, fed to the progress dialog after each chunk.
   */
  int downloadedBytes = 0;
  boolean autoCheck = true;
  /**
   * The no-argument Handler constructor binds it to the Looper of the thread that builds the
   * checker, so every step, including the blocking version fetch, runs on that thread.
   */
  public Handler handler = new UpdateMessageHandler(this);
  /**
   * Set by check and quit by the handler when the installed version is already current.
   */
  Looper looper;
  /**
   * Created by showDownloadDialog; downloadApk updates and dismisses it, so the dialog must exist
   * before startDownload runs, which UpdateConfirmListener ensures by calling them in that order.
   */
  private UpdateProgressDialog updateDialog;

  /** 供监听器调用私有的 startDownload */
  static void accessStartDownload(AppUpdateChecker checker, String url) {
    checker.startDownload(url);
  }

  /** 供下载线程调用私有的 downloadApk */
  static void accessDownloadApk(AppUpdateChecker checker, String url) throws Exception {
    checker.downloadApk(url);
  }

  /**
   * Reads the addresses from SessionConfig and loads the local version at once, so
   * localVersionCode is ready before any comparison.
   */
  public AppUpdateChecker(Activity activity) {
    this.activity = activity;
    apkUrl = SessionConfig.apkUrl;
    versionUrl = SessionConfig.versionUrl;
    AppLogger.info("接口地址：" + SessionConfig.apiUrl + "\n" +
            "APK下载地址：" + apkUrl + "\n" +
            "检查版本更新地址：" + versionUrl);
    loadLocalVersion();
  }

  /** 启动检查的界面（登录或手势解锁）的消息处理器，收 what 8 */
  Handler ownerHandler() {
    // Any activity that is not a LoginActivity is cast to UnlockGesturePasswordActivity, so the
    // checker must be built with one of these two or the cast throws ClassCastException.
    return activity instanceof LoginActivity ? ((LoginActivity) activity).messageHandler
            : ((UnlockGesturePasswordActivity) activity).messageHandler;
  }

  /**
   * An empty network type counts as offline; in that case a dialog offers the system network
   * settings instead of starting the flow, and otherwise what 1 starts the version fetch.
   */
  public void check(Looper looper) {
    this.looper = looper;
    String networkType = NetworkUtils.getNetworkType(activity);
    if (!TextUtils.isEmpty(networkType)) {
      handler.sendEmptyMessage(1);
    } else {
      new AlertDialog.Builder(activity)
              .setTitle(activity.getString(R.string.auto_update_nonetwork))
              .setMessage(activity.getString(R.string.auto_update_nonetwork_tip))
              .setPositiveButton(activity.getString(R.string.auto_update_settings), new NoNetworkSettingsListener(this))
              .setNegativeButton(activity.getString(R.string.auto_update_cancel), null)
              .show();
    }
  }

  /** 显示获取版本错误信息 */
  public void showGetVersionFailed() {
    // Skips the dialog when the activity is finishing, so no window is attached to a closing
    // activity.
    if (!activity.isFinishing()) {
      new AlertDialog.Builder(activity)
              .setTitle(activity.getString(R.string.auto_update_get_ver))
              .setMessage(activity.getString(R.string.auto_update_get_ver_failure))
              .setPositiveButton(activity.getString(R.string.auto_update_try), new RetryDismissListener(this))
              .setNegativeButton(activity.getString(R.string.auto_update_cancel), new RetryCancelListener(this))
              .show();
    }
  }

  /**
   * Shown instead of the install prompt when a newer version exists but external storage is not
   * mounted; its only button ends the flow with what 8.
   */
  public void showUpdateTip() {
    new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.auto_update_tip))
            .setMessage(activity.getString(R.string.auto_update_check_get_new_tip))
            .setNeutralButton(activity.getString(R.string.auto_update_cancel), new UpdateLaterListener(this))
            .show()
            .setOnCancelListener(new UpdateLaterDismissListener(this));
  }

  public void showNewVersionPrompt() {
    // Both version codes are format arguments of the string resource, for example local 12 and
    // remote 15.
    String message = activity.getString(R.string.auto_update_newver_tip,
            localVersionCode, remoteVersionCode);
    new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.auto_update_update_tip))
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.auto_update_label), new UpdateConfirmListener(this))
            .setNegativeButton(activity.getString(R.string.auto_update_jumpver), new JumpVersionListener(this))
            .show();
  }

  public void showDownloadDialog() {
    updateDialog = new UpdateProgressDialog(activity);
    updateDialog.setMessage(activity.getString(R.string.auto_update_update));
    // Not cancelable, so the user cannot dismiss it while the download is still writing progress
    // into it.
    updateDialog.setCancelable(false);
    updateDialog.show();
  }

  /** 获取远程版本号 */
  public int fetchRemoteVersion() {
    int version = -1;
    RequestQueue reqQueue = Volley.newRequestQueue(activity);
    for (int i = 0; i < 3; i++) {
      try {
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = new StringRequest(versionUrl, future, future);
        reqQueue.add(request);
        String res = future.get();
        String[] resArr = res.split("\\n");
        if (resArr.length < 1) {
          version = -1;
          break;
        } else if (resArr.length > 1) {
          apkUrl = resArr[1];
        }
        version = Integer.valueOf(resArr[0].trim());
        break;
      } catch (InterruptedException | ExecutionException e) {
        AppLogger.error(e.getMessage());
      }
    }
    // A new queue is built on every call, so it is stopped here to end its dispatcher threads.
    reqQueue.stop();
    return version;
  }

  /** 读取当前版本号 */
  public void loadLocalVersion() {
    // Flags 0 are enough because only versionCode and versionName are read; if the package is not
    // found, the defaults 0 and an empty name remain.
    try {
      PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      localVersionCode = info.versionCode;
      localVersionName = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * Derives the extension and base name from apkUrl rather than from the url argument, then starts
   * ApkDownloadTask on a new thread. A null apkUrl, or one whose last dot is missing or comes
   * before its last slash, makes substring throw, and that exception is turned into what 5, the
   * bad-address dialog.
   */
  private void startDownload(String url) {
    try {
      apkExtension = apkUrl.substring(1 + apkUrl.lastIndexOf("."),
              apkUrl.length()).toLowerCase();
      apkBaseName = apkUrl.substring(1 + apkUrl.lastIndexOf("/"),
              apkUrl.lastIndexOf("."));
      ApkDownloadTask task = new ApkDownloadTask(this, url);
      new Thread(task).start();
    } catch (Exception e) {
      handler.sendMessage(handler.obtainMessage(5));
    }
  }

  public void showBadUrlDialog() {
    new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.auto_update_get_ver))
            .setMessage(activity.getString(R.string.auto_update_addr_error))
            .setNeutralButton(activity.getString(R.string.auto_update_logout), new BadUrlCloseListener(this))
            .show()
            .setOnCancelListener(new BadUrlDismissListener(this));
  }

  /**
   * Free bytes on the external storage root, computed as available blocks times block size;
   * blockSize is held as a long so the product does not overflow int.
   */
  private long availableDiskSpace() {
    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
    long blockSize = statFs.getBlockSize();
    return statFs.getAvailableBlocks() * blockSize;
  }

  /**
   * Reached through what 2 when the reported download size exceeds free space; both of its dismiss
   * paths are handled by the listener classes.
   */
  final void showDownloadFailed() {
    new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.auto_update_download_failure))
            .setMessage(activity.getString(R.string.auto_update_disk_not_enough))
            .setPositiveButton(activity.getString(R.string.auto_update_ok), new DownloadFailedOkListener(this))
            .show()
            .setOnCancelListener(new DownloadFailedDismissListener(this));
  }

  /**
   * Runs on the ApkDownloadTask thread. A URL that is not http or https is only logged. Otherwise
   * the reported size is compared with free space, and too little space closes the progress dialog
   * and posts what 2. The body is streamed in 128-byte reads into a temp .apk file, updating the
   * dialog after each chunk; a 1,280-byte body needs at least ten reads and ends at a progress of
   * 1280 out of 1280.
   */
  private void downloadApk(String urlString) throws Exception {
    if (!URLUtil.isNetworkUrl(urlString)) {
      AppLogger.info("getDataSource() It's a wrong URL!");
    } else {
      URL url = new URL(urlString);
      URLConnection connection = url.openConnection();
      connection.connect();
      contentLength = connection.getContentLength();
      if (availableDiskSpace() < contentLength) {
        updateDialog.cancel();
        updateDialog.dismiss();
        handler.sendEmptyMessage(2);
      } else {
        InputStream inputStream = connection.getInputStream();
        if (inputStream == null) {
          throw new RuntimeException("stream is null");
        }
        // Ensures the external storage root exists before the temp file is created in it.
        File dir = new File(Environment.getExternalStorageDirectory().getPath());
        dir.mkdirs();
        // createTempFile inserts a generated part between the prefix and .apk, so repeated
        // downloads get distinct files.
        File apkFile = File.createTempFile(apkBaseName, ".apk", dir);
        downloadedPath = apkFile.getAbsolutePath();
        FileOutputStream outputStream = new FileOutputStream(apkFile);
        downloadedBytes = 0;
        byte[] buffer = new byte[128];
        int count;
        while (true) {
          count = inputStream.read(buffer);
          // read returns -1 at the end of the stream; the streams are closed before the signature
          // check so the package manager reads the complete archive.
          if (count <= 0) {
            updateDialog.cancel();
            updateDialog.dismiss();
            try {
              outputStream.close();
              inputStream.close();
            } catch (Exception e) {
              AppLogger.error("getDataSource() error: " + e.getMessage(), e);
            }
            // Installs only a package that matches the installed one; otherwise the file is
            // deleted and what 5 shows the error dialog.
            if (isSignedLikeInstalled(apkFile)) {
              installApk(apkFile);
            } else {
              apkFile.delete();
              handler.sendEmptyMessage(5);
            }
            break;
          }
          this.downloadedBytes = (count + downloadedBytes);
          outputStream.write(buffer, 0, count);
          updateDialog.setMax(contentLength);
          updateDialog.setProgress(downloadedBytes);
        }
      }
    }
  }


  /**
   * Accepts the file only when it parses as a package with this app's package name and its
   * non-empty signature array equals the installed one element by element. An unparsable archive,
   * a different package or a missing installed package all give false.
   */
  private boolean isSignedLikeInstalled(File file) {
    PackageManager pm = activity.getPackageManager();
    try {
      PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
      if (archive == null || !activity.getPackageName().equals(archive.packageName)) {
        return false;
      }
      PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
      return archive.signatures != null && archive.signatures.length > 0
              && Arrays.equals(archive.signatures, installed.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets the installer start as its own task; the file Uri plus the APK
   * MIME type routes the intent to the system package installer.
   */
  private void installApk(File file) {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(Intent.ACTION_VIEW);
    String type = getMimeType(file);
    intent.setDataAndType(Uri.fromFile(file), type);
    activity.startActivity(intent);
  }

  private String getMimeType(File file) {
    String fileName = file.getName();
    String extension = fileName.substring(1 + fileName.lastIndexOf("."), fileName.length()).toLowerCase();
    String type = "";
    if ((extension.equals("m4a")) || (extension.equals("mp3")) || (extension.equals("mid"))
            || (extension.equals("xmf")) || (extension.equals("ogg"))
            || (extension.equals("wav")))
      type = "audio";
    else if ((extension.equals("3gp")) || (extension.equals("mp4")))
      type = "video";
    else if ((extension.equals("jpg")) || (extension.equals("gif"))
            || (extension.equals("png")) || (extension.equals("jpeg"))
            || (extension.equals("bmp")))
      type = "image";
    else if (extension.equals("apk"))
      type = "application/vnd.android.package-archive";
    else
      type = "*";
    if (!extension.equals("apk"))
      type = type + "/*";
    return type;
  }
}
