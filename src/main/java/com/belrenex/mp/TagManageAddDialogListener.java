/*
 * Handles the confirm button of the add-tag dialog. The text typed in input becomes a new tag
 * through applyTagAction with action 1.
 */
package com.belrenex.mp;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

class TagManageAddDialogListener implements DialogInterface.OnClickListener {
    final TagManageActivity activity;
    final android.support.v7.widget.AppCompatEditText input;

    TagManageAddDialogListener(TagManageActivity activity, android.support.v7.widget.AppCompatEditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        String tagName = input.getText().toString();
        // TextUtils.isEmpty catches only an empty string, so text of spaces passes. On empty input
        // a toast appears and no tag action runs.
        if (TextUtils.isEmpty(tagName))
            Toast.makeText(activity.getApplicationContext(),
                    "\u6807\u7B7E\u4E0D\u80FD\u4E3A\u7A7A" + tagName, Toast.LENGTH_SHORT).show();
        else
            activity.applyTagAction(tagName, 1);
    }
}
