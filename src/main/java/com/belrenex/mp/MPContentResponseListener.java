/*
 * Loads fetched content into MPContentActivity. On code 0 the text goes into contentEdit, the
 * editor and save button are enabled, and the editor takes focus. Any other code toasts the server
 * message and leaves them unchanged.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetMPContentResponse;
import com.belrenex.mp.bean.MPContentRequestData;

import util.ResponseHandler;

class MPContentResponseListener implements Response.Listener<GetMPContentResponse>{
    final MPContentActivity activity;

    MPContentResponseListener(MPContentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(GetMPContentResponse response) {
        handleMPContentResponse(response);
    }

    public void handleMPContentResponse(GetMPContentResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            MPContentRequestData data = response.getData();
            activity.contentEdit.setText(data.getContent());
            // Enabling happens only after the text is set, so the editor opens with the fetched
            // content already in it.
            activity.contentEdit.setEnabled(true);
            activity.saveButton.setEnabled(true);
            activity.contentEdit.requestFocus();
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
