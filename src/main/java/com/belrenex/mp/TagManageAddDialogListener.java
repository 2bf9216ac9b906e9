package com.belrenex.mp;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * OK handler of the add-tag dialog.
 */
class TagManageAddDialogListener implements DialogInterface.OnClickListener {
    final TagManageActivity activity;
    final android.support.v7.widget.AppCompatEditText input;

    TagManageAddDialogListener(TagManageActivity tagmanageactivity, android.support.v7.widget.AppCompatEditText s) {
        activity = tagmanageactivity;
        input = s;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        String s = input.getText().toString();
        // TextUtils.isEmpty is true for null or zero length, so no blank tag is sent.
        if (TextUtils.isEmpty(s))
            Toast.makeText(activity.getApplicationContext(), (new StringBuilder())
                    .append("\u6807\u7B7E\u4E0D\u80FD\u4E3A\u7A7A").append(s).toString(), 0).show();
        else
            activity.applyTagAction(s, 1);
    }
}
