/*
 * Keeps the GroupDetailActivity that loaded the members, while the Context goes to the superclass
 * constructor. Nothing is added or overridden here.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getGroupMember request; all handling comes from BaseErrorListener.
 */
class GroupMemberErrorListener extends BaseErrorListener {
    final GroupDetailActivity activity;

    GroupMemberErrorListener(GroupDetailActivity groupDetailActivity, Context context) {
        super(context);
        this.activity = groupDetailActivity;
    }
}
