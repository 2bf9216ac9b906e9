/*
 * Connects to a Bluetooth printer over RFCOMM and writes receipt text to it. connectSaved closes
 * any previous service, makes a new one for the given Handler, and connects to the address saved
 * under "address" in the "config" preferences. connect works on a background thread and reports
 * through the Handler. After a message with what 4, print formats a receipt and write sends its
 * bytes over the socket; stop closes it.
 */
package com.belrenex.mp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.UUID;

import app.core.ReceiptFormatter;

import logging.AppLogger;

/**
 * 蓝牙打印机连接：连接结果发给给定的 Handler，what 1 状态、4 已连接（"device_name"）、5 失败（"toast"）。
 */
public class BluetoothPrintService {
    /**
     * The standard Serial Port Profile service UUID, which serial RFCOMM devices advertise.
     */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler handler;
    /**
     * Set only after connect() succeeds on the background thread; null before that and after stop.
     */
    private BluetoothSocket socket;

    public BluetoothPrintService(Handler handler) {
        this.handler = handler;
    }

    /** 关掉旧连接，连接打印设置里选定的打印机，结果发给 handler；没有设置时提示。 */
    public static BluetoothPrintService connectSaved(Context context, Handler handler, BluetoothPrintService old) {
        if (old != null) {
            // Stopping first means only one socket is open at a time across reconnects.
            old.stop();
        }
        BluetoothPrintService service = new BluetoothPrintService(handler);
        String address = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("address", null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing saved address and a device without Bluetooth both end in the same hint, and
        // the returned service then has no socket.
        if (address == null || adapter == null) {
            Toast.makeText(context, "请先在设置中选择打印机", Toast.LENGTH_SHORT).show();
        } else {
            service.connect(adapter.getRemoteDevice(address));
        }
        // Returned even when no connection was started, so callers always hold a service to pass
        // as old next time.
        return service;
    }

    /** 打印：居中的标题，ReceiptFormatter 排的各行（名称$数量$金额），再加结尾，按打印机的 GB2312 编码。 */
    public void print(String title, LinkedList<String> lines, String tail) {
        // Appends a separator line to the caller's own list, so printing the same list twice adds
        // a second "-".
        lines.add("-");
        LinkedHashMap<String, LinkedList<String>> receipt = new LinkedHashMap<String, LinkedList<String>>();
        receipt.put("", lines);
        ReceiptFormatter formatter = new ReceiptFormatter();
        // Title first, then the single section formatted by ReceiptFormatter, then tail as given.
        String text = formatter.centerLine(title) + formatter.formatReceipt(receipt) + tail;
        // Encoded as GB2312 for the printer; characters that GB2312 cannot represent become '?'.
        write(text.getBytes(Charset.forName("GB2312")));
    }

    public void connect(final BluetoothDevice device) {
        // Tells the handler, with arg1 2, that an attempt has begun, before the blocking work
        // starts.
        handler.obtainMessage(1, 2, -1).sendToTarget();
        // BluetoothSocket.connect blocks until it succeeds or fails, so it runs off the caller's
        // thread.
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
                // Both outcomes send exactly one message: what 4 or 5, with its bundle.
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

    public void write(byte[] bytes) {
        try {
            socket.getOutputStream().write(bytes);
            // Flushing after each write pushes the whole receipt out at once.
            socket.getOutputStream().flush();
        } catch (IOException e) {
            AppLogger.error("printer write failed", e);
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
        // Cleared even when close fails, so the next stop does nothing.
        socket = null;
    }
}
