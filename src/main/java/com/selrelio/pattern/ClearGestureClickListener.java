/*
 * Shows a confirmation dialog when the clear-gesture control is tapped. Each of its two buttons
 * gets a listener that receives this object, so it can reach the activity.
 */
package com.selrelio.pattern;

import android.app.AlertDialog;
import android.view.View;

import com.xiaoyi.ciba.R;

class ClearGestureClickListener implements View.OnClickListener {
    final UnlockGesturePasswordActivity activity;

    ClearGestureClickListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确认清除手势，需要重新登陆！");
        builder.setIcon(R.drawable.ic_launcher);
        // The back key and outside taps cannot dismiss the dialog, so only one of its two buttons
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new ConfirmClearClickListener(this));
        builder.setNegativeButton("取消", new CancelClearClickListener(this));
        builder.create().show();
    }
}
