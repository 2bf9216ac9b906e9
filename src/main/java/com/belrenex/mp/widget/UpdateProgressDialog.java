/*
 * ProgressDialog set to the horizontal bar style at construction, so callers drive it with a
 * maximum and progress values instead of a spinner.
 */
package com.belrenex.mp.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/** 下载更新时的进度条对话框 */
public class UpdateProgressDialog extends ProgressDialog {

    public UpdateProgressDialog(Activity activity) {
        super(activity);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }
}
