/*
 * Handler that applies device connection messages to OrderFeedBackActivity: what 4 stores the
 * bundle's device_name, toasts it and prints the receipt; what 5 toasts the bundle's toast text;
 * what 1 and any other code are ignored.
 */
package com.belrenex.mp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class FeedBackHandler extends Handler {
    final OrderFeedBackActivity activity;

    FeedBackHandler(OrderFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                break;

            case 4:
                activity.deviceName = msg.getData().getString("device_name");
                Toast.makeText(activity.getApplicationContext(), "连接至"
                        + activity.deviceName, Toast.LENGTH_SHORT).show();
                // Called after deviceName is set, so printReceipt sees the device just reported.
                activity.printReceipt();
                break;
            case 5:
                Log.i("TAGGGGG", "Toast");
                Toast.makeText(activity.getApplicationContext(), msg.getData()
                        .getString("toast"), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
