/*
 * Confirms the tag choice dialog: a click on any of its buttons makes the activity's selected tag
 * flags the checked tags, then redraws the shown selection.
 */
package com.belrenex.mp;

import android.content.DialogInterface;

class AddGoodDialogListener implements DialogInterface.OnClickListener {
    final AddGoodActivity activity;

    AddGoodDialogListener(AddGoodActivity addGoodActivity) {
        this.activity = addGoodActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.tagChecked = this.activity.tagSelectedFlags;
        this.activity.refreshSelectedTags();
    }
}
