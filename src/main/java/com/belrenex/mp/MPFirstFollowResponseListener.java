/*
 * Fills MPFirstFollowActivity's form from the first-follow settings reply. On code 0 it shows the
 * content and coupon value, selects the spinner position whose coupon template id matches, and
 * enables submit. Any other code toasts the server message.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.MPFirstFollowDataResponse;
import com.belrenex.mp.bean.MPFirstFollowRequestData;

import util.ResponseHandler;
import util.SessionConfig;

class MPFirstFollowResponseListener implements Response.Listener<MPFirstFollowDataResponse> {

    final MPFirstFollowActivity activity;
    MPFirstFollowResponseListener(MPFirstFollowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(MPFirstFollowDataResponse response) {
        handleFirstFollowResponse(response);
    }

    public void handleFirstFollowResponse(MPFirstFollowDataResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            MPFirstFollowRequestData data = response.getData();

            activity.contentView.setText(data.getContent());
            activity.couponValueEdit.setText(String.valueOf(data.getCoupon_value()));

            // Spinner positions are taken to follow the order of SessionConfig.couponTemplates.
            // The loop continues after a match, so with duplicate ids the last match is selected.
            // With no match, the spinner keeps its current selection.
            for (int i = 0; i < SessionConfig.couponTemplates.size(); i++) {
                if (SessionConfig.couponTemplates.get(i).getId() == data.getCoupon_template_id()) {
                    activity.couponSpinner.setSelection(i);
                }
            }
            activity.submitButton.setEnabled(true);
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
