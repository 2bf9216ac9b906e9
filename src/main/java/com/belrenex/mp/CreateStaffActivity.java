/*
 * Collects a new staff account from the form and sends createStaff; CreateStaffResponseListener
 * handles the reply. The type spinner's listener gets the activity, and selectedTypeIndex, sent as
 * staff_type, starts at 0, so an untouched spinner sends type 0.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import app.core.GsonRequest;
import app.core.Md5Util;

/**
 * 新增员工账号：账号、姓名、密码和员工类型（类型下标即 staff_type）。
 */
public class CreateStaffActivity extends Activity {
    int selectedTypeIndex;
    EditText accountEdit;
    EditText nameEdit;
    EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_staff);
        accountEdit = (EditText) findViewById(R.id.staff_account);
        nameEdit = (EditText) findViewById(R.id.staff_name);
        passwordEdit = (EditText) findViewById(R.id.staff_password);
        ((Spinner) findViewById(R.id.staff_type_spinner)).setOnItemSelectedListener(new CreateStaffSpinnerListener(this));
        findViewById(R.id.staff_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        // Sent as a plain map, so these keys are the field names the request carries.
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("account_name", accountEdit.getText().toString().trim());
        data.put("staff_name", nameEdit.getText().toString().trim());
        // Only the MD5 hash of the password is sent. The password is not trimmed, so leading or
        // trailing spaces change the hash, while account and name lose theirs.
        data.put("password", Md5Util.md5(passwordEdit.getText().toString()));
        data.put("staff_type", selectedTypeIndex);
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("createStaff", data),
                new CreateStaffResponseListener(this), new CreateStaffErrorListener(this, this)));
    }
}
