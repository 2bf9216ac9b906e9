/*
 * Collects a group name and a description, and sends them as createGroup when the submit button is
 * pressed. The reply goes to GroupCreateResponseListener and failures go to
 * GroupCreateErrorListener, and both are given this activity.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import app.core.GsonRequest;

/**
 * 新建会员分组：组名和描述。
 */
public class GroupCreateActivity extends Activity {
    EditText nameEdit;
    EditText descriptionEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);
        nameEdit = (EditText) findViewById(R.id.group_create_name);
        descriptionEdit = (EditText) findViewById(R.id.group_create_description);
        findViewById(R.id.group_create_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        // Both values are trimmed and sent even when empty. Every tap builds and sends a new
        // request.
        data.put("name", nameEdit.getText().toString().trim());
        data.put("description", descriptionEdit.getText().toString().trim());
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("createGroup", data),
                new GroupCreateResponseListener(this), new GroupCreateErrorListener(this, this)));
    }
}
