/*
 * Per-staff report screen: it holds a start and an end date, sends them as a getStaffReport
 * request and shows the rows in a list. onCreate sets the default range, wires a SimpleAdapter
 * over the shared data list and queries once at start. Tapping a date label opens a picker whose
 * listener updates the matching calendar; the query button calls requestReport again, which reads
 * both calendars at that moment.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.StaffReportResponse;
import com.xiaoyi.ciba.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.GsonRequest;

/**
 * 员工报表：所选日期范围内每位员工一行。
 */
public class StaffReportActivity extends Activity implements View.OnClickListener {
    /**
     * Parallel to IDS: entry i of each row map is shown in view IDS[i], so consume_count goes to
     * R.id.consume_count; both arrays must keep the same length and order.
     */
    static final String[] KEYS = {"txt_name_staff", "consume_amount", "consume_count", "consume_pie", "consume_cash",
            "consume_coupon", "charge_amount", "charge_count", "charge_return_amount", "charge_return_coupon_total", "score_amount"};
    static final int[] IDS = {R.id.txt_name_staff, R.id.consume_amount, R.id.consume_count, R.id.consume_pie, R.id.consume_cash,
            R.id.consume_coupon, R.id.charge_amount, R.id.charge_count, R.id.charge_return_amount, R.id.charge_return_coupon_total, R.id.score_amount};

    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    TextView tvStartDateTime;
    TextView tvEndDateTime;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The adapter reads this very list, so the rows shown are whatever maps are put into it.
     */
    List<HashMap> data = new ArrayList<>();
    SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_report);
        tvStartDateTime = (TextView) findViewById(R.id.tv_start_date_time);
        tvEndDateTime = (TextView) findViewById(R.id.tv_end_date_time);
        // 默认从本月 1 日到今天
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Formatted after the day is reset, so on day 17 of a month the start label reads day 1 of
        // that month while the end label keeps today.
        tvStartDateTime.setText(dateFormat.format(startCalendar.getTime()));
        tvEndDateTime.setText(dateFormat.format(endCalendar.getTime()));
        // The raw List cast lets List<HashMap> pass where SimpleAdapter expects maps with String
        // keys.
        adapter = new SimpleAdapter(this, (List) data, R.layout.item_staff_report, KEYS, IDS);
        ((ListView) findViewById(R.id.lv_staff_report)).setAdapter(adapter);
        tvStartDateTime.setOnClickListener(this);
        tvEndDateTime.setOnClickListener(this);
        findViewById(R.id.btn_staff_report_query).setOnClickListener(this);
        requestReport();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_date_time) {
            new DatePickerDialog(this, new StaffReportStartDateListener(this), startCalendar.get(Calendar.YEAR),
                    startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v.getId() == R.id.tv_end_date_time) {
            new DatePickerDialog(this, new StaffReportEndDateListener(this), endCalendar.get(Calendar.YEAR),
                    endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            // Any other clicked view is the query button, the only other registered one.
            requestReport();
        }
    }

    /**
     * Only the yyyy-MM-dd part of each calendar is sent; the format drops the time of day they
     * carry.
     */
    void requestReport() {
        Map<String, String> range = new HashMap<>();
        range.put("beginTime", dateFormat.format(startCalendar.getTime()));
        range.put("endTime", dateFormat.format(endCalendar.getTime()));
        MyApplication.send(new GsonRequest<StaffReportResponse>(StaffReportResponse.class,
                new ApiRequest("getStaffReport", range), new StaffReportResponseListener(this),
                new StaffReportRequestCallback(this, this)));
    }
}
