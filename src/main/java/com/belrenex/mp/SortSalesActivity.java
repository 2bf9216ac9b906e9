/*
 * Filter screen for the sales query: it collects a staff name, a sort choice and a begin and end
 * date, and hands them back to the caller as Intent extras through setResult and finish. onCreate
 * routes the four labels and the confirm button to this one click handler and requests the staff
 * list. Each label opens a list dialog or date picker whose listener writes the choice back into
 * this activity's fields, and the confirm branch reads those fields only at that moment.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.GetStaffListResponse;
import com.xiaoyi.ciba.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.core.GsonRequest;

/**
 * 销售筛选：员工、排序方式和起止日期，确定后交回销售查询。
 */
public class SortSalesActivity extends Activity implements View.OnClickListener {
    // 须与 SortSalesFilterClickListener 比较的文字完全一致
    String[] orderByItems = {"\u65F6\u95F4", "\u91D1\u989D"};
    /**
     * Starts empty, so the staff dialog has no rows until this array is replaced.
     */
    String[] staffItems = new String[0];
    TextView tvStaff;
    TextView tvOrderBy;
    TextView tvBeginTime;
    TextView tvEndTime;
    String staffName;
    /**
     * Sent as the orderBy extra as it stands: 2 unless a choice overwrites it.
     */
    int orderBy = 2;
    Calendar beginCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both stay null until a date is picked, so confirming first sends null time extras.
     */
    String beginTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_sales);
        tvStaff = (TextView) findViewById(R.id.tv_staff);
        tvOrderBy = (TextView) findViewById(R.id.tv_order_by);
        tvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvOrderBy.setText(orderByItems[0]);
        for (View v : new View[]{tvStaff, tvOrderBy, tvBeginTime, tvEndTime, findViewById(R.id.btn_sort_sales_confirm)}) {
            v.setOnClickListener(this);
        }
        MyApplication.send(new GsonRequest<GetStaffListResponse>(GetStaffListResponse.class,
                new ApiRequest("getStaffList", null), new SortSalesStaffListListener(this),
                new SortSalesRequestCallback(this, this)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_staff) {
            new AlertDialog.Builder(this).setItems(staffItems, new SortSalesFilterClickListener(this, 1)).show();
        } else if (id == R.id.tv_order_by) {
            new AlertDialog.Builder(this).setItems(orderByItems, new SortSalesFilterClickListener(this, 2)).show();
        } else if (id == R.id.tv_begin_time) {
            // The picker opens at the date last stored in the calendar, so reopening it shows the
            // previous pick.
            new DatePickerDialog(this, new SortSalesBeginDateListener(this), beginCalendar.get(Calendar.YEAR),
                    beginCalendar.get(Calendar.MONTH), beginCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.tv_end_time) {
            new DatePickerDialog(this, new SortSalesEndDateListener(this), endCalendar.get(Calendar.YEAR),
                    endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            // Reached only by the confirm button, the one other registered view; RESULT_OK plus
            // finish returns the filter to whichever activity started this one for a result.
            Intent data = new Intent();
            data.putExtra("staffName", staffName);
            data.putExtra("orderBy", orderBy);
            data.putExtra("beginTime", beginTime);
            data.putExtra("endTime", endTime);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
