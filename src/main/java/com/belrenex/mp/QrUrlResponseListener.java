/*
 * Handles the reply that carries the QR code address for ShowQrActivity. After ResponseHandler
 * sees the reply, a code of 0 either shows a no-QR-code tip when p1 is empty or passes p1 to
 * showQrCode. Any other code shows the reply's message as a toast.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.QrUrlResponse;

import util.ResponseHandler;

class QrUrlResponseListener implements Response.Listener {
    final ShowQrActivity activity;

    QrUrlResponseListener(final ShowQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        handleQrUrl((QrUrlResponse) response);

    }

    public void handleQrUrl(final QrUrlResponse qrUrlResponse) {
        ResponseHandler.handle( activity, qrUrlResponse);
        if (0 == qrUrlResponse.getCode()) {
            final QrUrlResponse.QrUrl qrUrl = qrUrlResponse.getData();
            Log.e("url",qrUrl.getP1());
            if(qrUrl.getP1().equals("")){
                activity.qrTipText.setText("没有设置二维码");
            }else{
                activity.showQrCode(qrUrl.getP1());
            }
        } else {
            Toast.makeText(activity,qrUrlResponse.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }
}
