/*
 * Builds a CreateCouponTemplateRequestData from the form and sends createCouponTemplate;
 * CreateCouponResponseListener handles the reply. The expiry type spinner's listener and the date
 * picker's listener both get the activity, so they can reach relativeValidity, calendar and the
 * date label. submit then sends either a day count or a deadline.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.CreateCouponTemplateRequestData;
import com.xiaoyi.ciba.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.core.GsonRequest;

/**
 * 新建优惠券模板：名称、说明、面值、类型，有效期为截止日期或即日起若干天。
 */
public class CreateCouponTemplateActivity extends Activity {
    /**
     * Starts at the current date; the date picker opens on whatever date it holds.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Deadlines are sent as year-month-day with zero-padded month and day.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * False by default, so a fresh form sends the deadline from expiredTimeView.
     */
    boolean relativeValidity;
    TextView expiredTimeView;
    TextView deadlineView;
    View daysLayout;
    EditText nameEdit;
    EditText descriptionEdit;
    EditText valueEdit;
    EditText daysEdit;
    Spinner typeSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_coupon_template);
        nameEdit = (EditText) findViewById(R.id.coupon_name_input);
        descriptionEdit = (EditText) findViewById(R.id.coupon_description_input);
        valueEdit = (EditText) findViewById(R.id.coupon_value_input);
        daysEdit = (EditText) findViewById(R.id.coupon_days_input);
        typeSpinner = (Spinner) findViewById(R.id.coupon_type);
        // The type's spinner position is sent as coupon_type, so reordering R.array.coupon_types
        // changes the values sent.
        typeSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.coupon_types, android.R.layout.simple_spinner_item));
        deadlineView = (TextView) findViewById(R.id.coupon_deadline_label);
        daysLayout = findViewById(R.id.coupon_days_layout);
        expiredTimeView = (TextView) findViewById(R.id.coupon_expired_time);
        // The deadline label starts as today's date, so submit always has a date to send.
        expiredTimeView.setText(dateFormat.format(calendar.getTime()));
        expiredTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CreateCouponTemplateActivity.this, new ExpiryDatePickerListener(CreateCouponTemplateActivity.this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        Spinner expirySpinner = (Spinner) findViewById(R.id.coupon_expiry_type);
        expirySpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.coupon_expiry_types, android.R.layout.simple_spinner_item));
        expirySpinner.setOnItemSelectedListener(new ExpiryTypeSelectListener(this));
        findViewById(R.id.coupon_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        CreateCouponTemplateRequestData data = new CreateCouponTemplateRequestData();
        data.setName(nameEdit.getText().toString());
        data.setDescription(descriptionEdit.getText().toString());
        // number() reads an empty field as 0.
        data.setValueId(DiscountRuleActivity.number(valueEdit));
        data.setCoupon_type(typeSpinner.getSelectedItemPosition());
        // Only one of expiredDays and expiredTime is set; the other keeps the request object's
        // default.
        if (relativeValidity) {
            data.setExpiredDays(DiscountRuleActivity.number(daysEdit));
        } else {
            // The label's text is sent as it is, so it must stay in dateFormat's pattern.
            data.setExpiredTime(expiredTimeView.getText().toString());
        }
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("createCouponTemplate", data),
                new CreateCouponResponseListener(this), new CreateCouponErrorListener(this, this)));
    }
}
