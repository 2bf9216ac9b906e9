/*
 * Lists the phone's bonded Bluetooth devices by name and address and connects to the one tapped.
 * onCreate fills devices and names in the same order, so a row position indexes straight into
 * devices; the placeholder row added when nothing is bonded has no device behind it. A tap saves
 * the device address under "address" in the private "config" preferences, stops any earlier
 * BluetoothPrintService and starts a new one whose PrintSettingHandler is given this activity.
 * onDestroy stops the last service.
 */
package com.belrenex.mp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.DeviceListAdapter;

/**
 * 打印设置：列出已配对的蓝牙设备，点击连接；选中的打印机记在 "config" 里，下单和收款结果页用它打印。
 */
public class PrintSettingActivity extends Activity {
    TextView bluetoothStatusText;
    String deviceName;

    private final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
    private BluetoothPrintService printService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        bluetoothStatusText = (TextView) findViewById(R.id.bluetoothStatusText);

        List<String> names = new ArrayList<String>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, and the list then holds
        // only the placeholder row.
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(device);
                names.add(device.getName() + "\n" + device.getAddress());
            }
        }
        if (names.isEmpty()) {
            names.add("没有匹配的设备");
        }
        ListView deviceListView = (ListView) findViewById(R.id.deviceListView);
        deviceListView.setAdapter(new DeviceListAdapter(names, this));
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With nothing bonded, position 0 is the "没有匹配的设备" placeholder while devices is
                // empty, so a tap on it does nothing.
                if (position >= devices.size()) {
                    return;
                }
                BluetoothDevice device = devices.get(position);
                // commit writes the address synchronously before connecting, so the saved printer
                // changes even when the connection that follows does not succeed.
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("address", device.getAddress()).commit();
                // The old service is stopped before its reference is replaced; otherwise it would
                // keep running with nothing left to stop it, here or in onDestroy.
                if (printService != null) {
                    printService.stop();
                }
                printService = new BluetoothPrintService(new PrintSettingHandler(PrintSettingActivity.this));
                printService.connect(device);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (printService != null) {
            printService.stop();
        }
        super.onDestroy();
    }
}
