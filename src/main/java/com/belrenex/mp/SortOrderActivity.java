/*
 * Collects order filters and returns them to the caller as result extras. onCreate shows the
 * default status and pay-type labels, routes every click to onClick and requests getStaffList with
 * a SortOrderStaffListListener given this activity. Choices come back through
 * SortOrderFilterClickListener, given 1, 2 or 3 for the staff, status or pay-type dialog, and
 * through the date listeners; SortOrderBeginDateListener, for one, sets beginCalendar, its label
 * and beginTime.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.GetStaffListResponse;
import com.xiaoyi.ciba.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.GsonRequest;

/**
 * 订单筛选：员工、订单状态、支付方式、起止日期和金额范围，确定后交回订单列表。
 */
public class SortOrderActivity extends Activity implements View.OnClickListener {
    // 这两组文字须与 SortOrderFilterClickListener 比较的文字完全一致
    String[] statusItems = {"\u6210\u529F\u8BA2\u5355", "\u5173\u95ED\u8BA2\u5355", "\u5F85\u652F\u4ED8\u8BA2\u5355", "\u6240\u6709\u8BA2\u5355"};
    String[] payWayItems = {"\u5168\u90E8\u7C7B\u578B", "\u73B0\u91D1\u652F\u4ED8", "\u4F1A\u5458\u652F\u4ED8", "\u5FAE\u4FE1\u652F\u4ED8", "\u652F\u4ED8\u5B9D\u652F\u4ED8"};
    /**
     * Starts empty, so the staff dialog lists nothing until staffItems is replaced.
     */
    String[] staffItems = new String[0];
    List<String> staffNames = new ArrayList<>();
    TextView tvStaff;
    TextView tvStatus;
    TextView tvPayWay;
    TextView tvBeginTime;
    TextView tvEndTime;
    EditText etLowPrice;
    EditText etHighPrice;
    String staffName;
    /**
     * status -100 and payType 0 are returned if their dialogs are never used.
     */
    int status = -100;
    int payType = 0;
    /**
     * Both calendars start at the current date, which the pickers open on. beginTime and endTime
     * stay null until a date is picked.
     */
    Calendar beginCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String beginTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_order);
        tvStaff = (TextView) findViewById(R.id.tv_staff);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvPayWay = (TextView) findViewById(R.id.tv_pay_way);
        tvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        etLowPrice = (EditText) findViewById(R.id.et_low_price);
        etHighPrice = (EditText) findViewById(R.id.et_high_price);
        // The labels show entries 3 and 0 before any choice is made; status and payType keep their
        // own defaults until a dialog sets them.
        tvStatus.setText(statusItems[3]);
        tvPayWay.setText(payWayItems[0]);
        // One listener serves six views; onClick tells them apart by id.
        for (View v : new View[]{tvStaff, tvStatus, tvPayWay, tvBeginTime, tvEndTime, findViewById(R.id.btn_sort_order_confirm)}) {
            v.setOnClickListener(this);
        }
        MyApplication.send(new GsonRequest<GetStaffListResponse>(GetStaffListResponse.class,
                new ApiRequest("getStaffList", null), new SortOrderStaffListListener(this),
                new SortOrderRequestCallback(this, this)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_staff) {
            new AlertDialog.Builder(this).setItems(staffItems, new SortOrderFilterClickListener(this, 1)).show();
        } else if (id == R.id.tv_status) {
            new AlertDialog.Builder(this).setItems(statusItems, new SortOrderFilterClickListener(this, 2)).show();
        } else if (id == R.id.tv_pay_way) {
            new AlertDialog.Builder(this).setItems(payWayItems, new SortOrderFilterClickListener(this, 3)).show();
        } else if (id == R.id.tv_begin_time) {
            // Each picker opens on its own calendar, which the date listeners update, so reopening
            // it shows the last choice.
            new DatePickerDialog(this, new SortOrderBeginDateListener(this), beginCalendar.get(Calendar.YEAR),
                    beginCalendar.get(Calendar.MONTH), beginCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.tv_end_time) {
            new DatePickerDialog(this, new SortOrderEndDateListener(this), endCalendar.get(Calendar.YEAR),
                    endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            // Any other id, here the confirm button, returns every filter; unset ones go back as
            // null, or as 0 and -100 for the numbers.
            Intent data = new Intent();
            data.putExtra("staffName", staffName);
            data.putExtra("status", status);
            data.putExtra("payType", payType);
            data.putExtra("beginTime", beginTime);
            data.putExtra("endTime", endTime);
            data.putExtra("lowPrice", toInt(etLowPrice));
            data.putExtra("highPrice", toInt(etHighPrice));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private static int toInt(EditText editText) {
        // The text is trimmed first, so " 15 " gives 15, and a blank box or spaces alone give 0.
        String text = editText.getText().toString().trim();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
