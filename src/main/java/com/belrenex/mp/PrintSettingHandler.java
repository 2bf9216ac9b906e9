/*
 * Handler that applies device connection messages to PrintSettingActivity. What 4 sets the status
 * text in the sum_butn colour, stores and toasts the device name and writes a flag to preferences.
 * What 5 shows a fixed toast and logs the bundle's toast text. What 1 and other codes are ignored.
 */
package com.belrenex.mp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.xiaoyi.ciba.R;

class PrintSettingHandler extends Handler {
    final PrintSettingActivity activity;

    PrintSettingHandler(PrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                break;

            case 4:
                activity.bluetoothStatusText.setText("已连接");
                activity.bluetoothStatusText.setTextColor(activity.getResources().getColor(R.color.sum_butn));
                // save the connected device's name
                activity.deviceName = msg.getData().getString("device_name");
                Toast.makeText(activity.getApplicationContext(), "连接至"
                        + activity.deviceName, Toast.LENGTH_SHORT).show();
                // Each connection writes the flag key into the private config preferences; commit
                // writes synchronously on this thread, unlike apply.
                SharedPreferences setting = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putString("flag", "已设置");
                editor.commit();
                break;
            case 5:
                // The shown text is fixed; the bundle's own toast text only goes to the log.
                Toast.makeText(activity.getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                Log.i("TAGGG",msg.getData().getString("toast"));
                break;
        }
    }
}
