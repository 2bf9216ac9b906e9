package com.belrenex.mp;

import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

/**
 * Volley listener for renaming the tag at index to tagName.
 */
class TagManageUpdateListener
        implements Response.Listener {
    final TagManageActivity activity;
    final int index;
    final String tagName;
    final EditText nameInput;

    TagManageUpdateListener(TagManageActivity tagmanageactivity, int i, String s, EditText edittext) {
        activity = tagmanageactivity;
        index = i;
        tagName = s;
        nameInput = edittext;
    }

    @Override
    public void onResponse(Object obj) {
        handleUpdateResult((BaseResponse)obj);
    }

    public void handleUpdateResult(BaseResponse baseresponse) {
        ResponseHandler.handle(activity, baseresponse);
        switch (baseresponse.getCode()) {
            // -1 clears the input so a new name can be typed.
            case -1:
                nameInput.setText("");
                break;

            case 0:
                // Only success writes the new name into tagNames.
                activity.tagNames.set(index, tagName);
                activity.tagAdapter.notifyDataSetChanged();
                break;
        }
        // The server message is shown for every code.
        Toast.makeText(activity, baseresponse.getMsg(), 0).show();
    }
}
