package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the create-staff screen; the context goes to BaseDialog.
 */
class CreateStaffRequest extends BaseDialog {
    final CreateStaffActivity activity;

    CreateStaffRequest(CreateStaffActivity createStaffActivity, Context context) {
        super(context);
        this.activity = createStaffActivity;
    }
}
