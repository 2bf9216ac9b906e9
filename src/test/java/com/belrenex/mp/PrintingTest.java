/*
 * Checks the printer settings screen and printing over Bluetooth under Robolectric, with one
 * shadow device standing in as the printer. Tests set the paired-device list, or a connect failure
 * on the shadow socket, before building PrintSettingActivity and tapping a row. They then read the
 * status text, toasts and the "config" preferences. The print test writes the printer address into
 * those preferences and places an order through SellingTest. It reads what reached the shadow
 * socket's output, decodes it as GB2312 and compares it with lines built by ReceiptFormatter.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import app.core.Md5Util;
import app.core.ReceiptFormatter;
import stubs.StubServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PrintingTest {
    static final String ADDRESS = "00:11:22:33:44:55";
    private BluetoothDevice printer;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // BLUETOOTH_CONNECT is granted first so the screen's Bluetooth calls pass the runtime
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        printer = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(printer).setName("打印机");
    }

    @After
    public void tearDown() {
        // Only the print test starts a server, so the field may still be null here.
        if (server != null) {
            server.stop();
        }
    }

    private PrintSettingActivity printSetting() {
        return Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
    }

    private static void tapRow(PrintSettingActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.deviceListView);
        // getView builds a fresh row to pass as the clicked view, and the position doubles as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private BluetoothSocket socket() throws IOException {
        // The tests rely on this call returning the shadow socket the app connects through, so a
        // connect exception set here reaches the app and the output sink holds what the app wrote.
        return printer.createRfcommSocketToServiceRecord(BluetoothPrintService.SPP_UUID);
    }

    @Test
    public void choosingAPairedPrinterConnectsAndStoresIt() throws Exception {
        // Bonded devices are set before the screen is built, since it fills its list during setup;
        // the printer is then row 0.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        PrintSettingActivity activity = printSetting();
        tapRow(activity, 0);
        // Once connected, the screen stores a flag and the device address under "config".
        StandIn.waitFor(() -> "已连接".equals(activity.bluetoothStatusText.getText().toString()));
        assertEquals("打印机", activity.deviceName);
        android.content.SharedPreferences config = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        assertEquals("已设置", config.getString("flag", null));
        assertEquals(ADDRESS, config.getString("address", null));
    }

    @Test
    public void withoutPairedDevicesThePlaceholderRowShows() {
        ListView list = (ListView) printSetting().findViewById(R.id.deviceListView);
        // With no bonded devices the adapter still has one row, a placeholder whose status text is
        // empty.
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("没有匹配的设备", ((TextView) row.findViewById(R.id.devicenName)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.deviceStatus)).getText().toString());
    }

    @Test
    public void aFailedConnectionShowsTheFailure() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        shadowOf(socket()).setConnectException(new IOException("refused"));
        socket().close(); // the shadow throws that exception on connecting a closed socket
        PrintSettingActivity activity = printSetting();
        tapRow(activity, 0);
        StandIn.waitFor(() -> "连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("未连接", activity.bluetoothStatusText.getText().toString());
    }

    /** What the chosen printer receives, once it has received something. */
    private String printed() throws Exception {
        // Waits until bytes arrive, then reads only what is available at that moment; available
        // returns -1 on an IOException, so the wait keeps polling instead of failing.
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        StandIn.waitFor(() -> available(sink) > 0);
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        // The bytes are decoded as GB2312, the charset the expected Chinese text is assumed to be
        // written in.
        return new String(bytes, Charset.forName("GB2312"));
    }

    private static int available(InputStream in) {
        try {
            return in.available();
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * One item line with fields joined by $ (name, count 2, amount 56, matching order T1) plus a
     * "-" line. Both printouts must contain this formatted block.
     */
    private static String lines() {
        LinkedHashMap<String, LinkedList<String>> receipt = new LinkedHashMap<>();
        receipt.put("", new LinkedList<>(java.util.Arrays.asList("宫保鸡丁$2$56", "-")));
        return new ReceiptFormatter().formatReceipt(receipt);
    }

    @Test
    public void printingTheOrderAndTheReceiptWritesTheFormattedLines() throws Exception {
        // The address is stored before anything prints, so printing reaches this device without
        // going through the settings screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("address", ADDRESS).commit();
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
        SubmitOrderActivity submit = SellingTest.newOrder(server);
        submit.findViewById(R.id.printOrderButton).performClick();
        String order = printed();
        // The order printout follows the item lines with the total of 56 and the receivable amount
        // of 56.0.
        assertTrue(order, order.contains(lines() + "合计：56元\n应收：56.0元\n"));

        // Builds the intent the cash screen would send: pay way, amount 50 and order number. The
        // receipt shows 50 received even though the order totals 56.
        Intent result = new Intent().putExtra("way", "现金").putExtra("amount", 50.0).putExtra("ordernum", "T1");
        OrderFeedBackActivity feedback = Robolectric.buildActivity(OrderFeedBackActivity.class, result).setup().get();
        StandIn.waitFor(() -> feedback.orderItems.size() == 1);
        feedback.findViewById(R.id.printReceiptButton).performClick();
        String receipt = printed();
        assertTrue(receipt, receipt.contains(lines() + "实收：50元\n支付方式：现金\n"));
    }
}
