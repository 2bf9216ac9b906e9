/*
 * Entry screen that logs a user in. If a gesture password is enabled for a remembered account, it
 * hands over to the gesture unlock screen and closes instead. Logging in sends the account and the
 * MD5 digest of the password as the login operation while a progress dialog shows.
 * LoginResponseListener receives the account, the digest and the raw password length. At startup a
 * message is posted to LoginMessageHandler, and check disables the login button while
 * UpdateCheckThread runs.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.LoginResponse;
import com.selrelio.pattern.UnlockGesturePasswordActivity;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import app.core.GsonRequest;
import app.core.Md5Util;
import app.core.ProgressDialogHelper;
import util.PreferenceUtil;

/**
 * 登录：账号密码登录或演示账号登录；已设手势密码的账号直接进入手势解锁。启动时检查更新。
 */
public class LoginActivity extends Activity {
    EditText accountText, passwordText;
    Button loginButton;
    public Handler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This path returns before setContentView, so the views are never bound.
        if (MyApplication.getInstance().getGestureStore().isEnabled()
                && !PreferenceUtil.getString(this, "key_account", "").isEmpty()) {
            startActivity(new Intent(this, UnlockGesturePasswordActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        accountText = (EditText) findViewById(R.id.loginAccount);
        passwordText = (EditText) findViewById(R.id.loginPassword);
        loginButton = (Button) findViewById(R.id.loginButton);
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));
        findViewById(R.id.loginDemo).setOnClickListener(new LoginDemoClickListener(this));
        messageHandler = new LoginMessageHandler(this);
        // The message is queued on the handler rather than handled here, so whatever message 1
        // triggers runs after onCreate returns.
        messageHandler.sendEmptyMessage(1);
    }

    /** 检查更新，检查完（what 8）前登录按钮不可用 */
    void check() {
        loginButton.setEnabled(false);
        new UpdateCheckThread(this).start();
    }

    void submitLogin() {
        String password = passwordText.getText().toString();
        // The account is trimmed, but the password is hashed exactly as typed; only its length
        // travels beside the digest.
        login(accountText.getText().toString().trim(), Md5Util.md5(password), password.length());
    }

    void login(String account, String password, int passwordLength) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("account", account);
        data.put("password", password);
        ProgressDialogHelper.getInstance(this).show();
        MyApplication.send(new GsonRequest<LoginResponse>(LoginResponse.class, new ApiRequest("login", data),
                new LoginResponseListener(this, account, password, passwordLength), new LoginErrorHandler(this, this)));
    }
}
