package com.belrenex.mp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

import logging.AppLogger;

/**
 * 蓝牙打印机连接：连接结果发给给定的 Handler，what 1 状态、4 已连接（"device_name"）、5 失败（"toast"）。
 */
public class BluetoothPrintService {
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler handler;
    private BluetoothSocket socket;

    public BluetoothPrintService(Handler handler) {
        this.handler = handler;
    }

    /** 连接打印设置里选定的打印机；没有设置时返回 false。 */
    public boolean connectSaved(Context context) {
        String address = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("address", null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address == null || adapter == null) {
            return false;
        }
        connect(adapter.getRemoteDevice(address));
        return true;
    }

    public void connect(final BluetoothDevice device) {
        handler.obtainMessage(1, 2, -1).sendToTarget();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message;
                Bundle bundle = new Bundle();
                try {
                    BluetoothSocket connecting = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    connecting.connect();
                    socket = connecting;
                    message = handler.obtainMessage(4);
                    bundle.putString("device_name", device.getName());
                } catch (IOException | SecurityException e) {
                    AppLogger.error("printer connect failed", e);
                    message = handler.obtainMessage(5);
                    bundle.putString("toast", "无法连接设备：" + e.getMessage());
                }
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

    public boolean write(byte[] bytes) {
        try {
            socket.getOutputStream().write(bytes);
            socket.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            AppLogger.error("printer write failed", e);
            return false;
        }
    }

    public void stop() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            AppLogger.error("printer close failed", e);
        }
        socket = null;
    }
}
