/*
 * Applies the reply to renaming one tag. The constructor captures the list index, the new name and
 * the input field. On code 0 the name at that index is replaced and the adapter redrawn, and on -1
 * the input is cleared.
 */
package com.belrenex.mp;

import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class TagManageUpdateListener
        implements Response.Listener {
    final TagManageActivity activity;
    final int index;
    final String tagName;
    final EditText nameInput;

    TagManageUpdateListener(TagManageActivity activity, int index, String tagName, EditText nameInput) {
        this.activity = activity;
        this.index = index;
        this.tagName = tagName;
        this.nameInput = nameInput;
    }

    @Override
    public void onResponse(Object obj) {
        handleUpdateResult((BaseResponse)obj);
    }

    public void handleUpdateResult(BaseResponse baseresponse) {
        ResponseHandler.handle(activity, baseresponse);
        switch (baseresponse.getCode()) {
            case -1:
                nameInput.setText("");
                break;

            case 0:
                // index must still point at the same tag when the reply arrives; if the list
                // changed in between, whichever row now sits there is renamed.
                activity.tagNames.set(index, tagName);
                activity.tagAdapter.notifyDataSetChanged();
                break;
        }
        // This toast runs for every code, including codes neither case handles.
        Toast.makeText(activity, baseresponse.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
