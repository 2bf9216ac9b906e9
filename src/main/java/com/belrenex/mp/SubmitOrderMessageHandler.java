/*
 * Handles device connection messages on the looper of the thread that created it, since the
 * no-argument Handler constructor binds to that thread. A connect message records the device name,
 * shows it in a toast and starts printing. A failure message shows a fixed toast.
 */
package com.belrenex.mp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class SubmitOrderMessageHandler extends Handler{
    final SubmitOrderActivity activity;

    SubmitOrderMessageHandler(SubmitOrderActivity submitOrderActivity) {
        super();
        activity = submitOrderActivity;
    }

    @Override
    public void handleMessage(Message message){
        switch(message.what){
            // Message 1 is consumed with no effect.
            case 1:
                return;

            case 4:
                // The connected device name goes into deviceName. printOrder runs only after this
                // connect message.
                activity.deviceName = message.getData().getString("device_name");
                Toast.makeText(activity.getApplicationContext(), "\u8FDE\u63A5\u81F3" + activity.deviceName, Toast.LENGTH_SHORT).show();
                activity.printOrder();
                break;

            case 5:
                Bundle bundle = message.getData();
                // The toast text sent in the bundle is only logged; the user sees a fixed message
                // instead.
                Log.i("TAGGGGG", "Toast" + bundle.getString("toast"));
                Toast.makeText(activity.getApplicationContext(), "\u84DD\u7259\u8BBE\u5907\u672A\u8FDE\u63A5\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                break;

            // Any other what value is ignored.
            default:
                break;
        }
    }

}
