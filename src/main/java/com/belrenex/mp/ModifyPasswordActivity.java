/*
 * Sends the old and new passwords, each passed through Md5Util.md5, with modifyPassword. A
 * progress dialog shows while the request is out and is dismissed in both the success listener and
 * the error listener. On code 0 the new hash and the new password's length are saved in
 * preferences and the screen closes. The new password is kept in a field between onClick and
 * onResponse, which needs it to update those saved values.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import app.core.CommonUtils;
import app.core.GsonRequest;
import app.core.Md5Util;
import app.core.ProgressDialogHelper;
import util.BaseErrorListener;
import util.PreferenceUtil;
import util.ResponseHandler;

/**
 * 修改密码：原密码与新密码都按登录时的方式（md5）发送，服务器核对原密码。
 */
public class ModifyPasswordActivity extends Activity implements View.OnClickListener, Response.Listener<BaseResponse> {
    EditText oldPasswordText, newPasswordText;
    /**
     * Overwritten on every click, so onResponse saves the hash and length of whatever the latest
     * click entered.
     */
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        oldPasswordText = (EditText) findViewById(R.id.oldPassword);
        newPasswordText = (EditText) findViewById(R.id.newPassword);
        findViewById(R.id.modifyPasswordSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        newPassword = newPasswordText.getText().toString();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("oldPassword", Md5Util.md5(oldPasswordText.getText().toString()));
        data.put("newPassword", Md5Util.md5(newPassword));
        ProgressDialogHelper.getInstance(this).show();
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("modifyPassword", data),
                this, new BaseErrorListener(this) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        ProgressDialogHelper.getInstance(ModifyPasswordActivity.this).dismiss();
                    }
                }));
    }

    @Override
    public void onResponse(BaseResponse response) {
        ProgressDialogHelper.getInstance(this).dismiss();
        ResponseHandler.handle(this, response);
        if (response.getCode() == 0) {
            // Only the hash and the length are saved; a non-zero code leaves both preference keys
            // as they were.
            PreferenceUtil.putString(this, "key_password", Md5Util.md5(newPassword));
            PreferenceUtil.putInt(this, "key_password_length", newPassword.length());
            Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            CommonUtils.showErrorToast(this, response.getCode(), response.getMsg());
        }
    }
}
