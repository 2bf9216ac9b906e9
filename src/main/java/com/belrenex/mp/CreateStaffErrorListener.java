/*
 * Handles failures of the createStaff request with BaseErrorListener's behaviour alone, keeping a
 * reference to the staff screen.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the createStaff request; all handling comes from BaseErrorListener.
 */
class CreateStaffErrorListener extends BaseErrorListener {
    final CreateStaffActivity activity;

    CreateStaffErrorListener(CreateStaffActivity createStaffActivity, Context context) {
        super(context);
        this.activity = createStaffActivity;
    }
}
