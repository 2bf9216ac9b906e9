/*
 * Unlock screen for a saved gesture. onCreate reads the optional className extra, makes an
 * UnlockPatternListener handle the pattern view, shows the saved account, builds a side-to-side
 * shake animation and sends message 1 to an UnlockHandler. The package-visible fields are shared
 * with those helper classes, which read and change them; countDownTimer and errorCount hold the
 * lockout state. loginWithSavedAccount sends a login request with the stored account and password
 * while a progress dialog shows, and the result goes to LoginResponseListener or
 * UnlockErrorListener.
 */
package com.selrelio.pattern;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.belrenex.mp.MyApplication;
import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.LoginResponse;
import com.selrelio.view.LockPatternView;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import app.core.GsonRequest;
import app.core.ProgressDialogHelper;
import util.PreferenceUtil;

/**
 * 手势解锁：画对手势后用保存的账号登录；连错五次锁定 30 秒。启动时检查更新。
 */
public class UnlockGesturePasswordActivity extends Activity {
    public Handler messageHandler;
    /**
     * Created with the activity on the main thread, so runnables posted on it may touch views.
     */
    Handler uiHandler = new Handler();
    LockPatternView lockPatternView;
    TextView tipView;
    Animation shakeAnimation;
    Runnable clearPatternRunnable = new ClearPatternRunnable(this);
    Runnable countdownRunnable = new StartCountdownRunnable(this);
    /**
     * Never assigned in this class; onDestroy cancels it so no tick writes to a finished screen.
     */
    CountDownTimer countDownTimer;
    /**
     * Wrong-attempt count; the lockout timer resets it to 0 when it finishes.
     */
    int errorCount;
    /** 解锁后要打开的页面类名，空时打开主界面 */
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_gesture);
        // getStringExtra gives null when the starter passed no such extra.
        className = getIntent().getStringExtra("className");
        lockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        lockPatternView.setOnPatternListener(new UnlockPatternListener(this));
        tipView = (TextView) findViewById(R.id.gestureTip);
        ((TextView) findViewById(R.id.gestureAccount)).setText(PreferenceUtil.getString(this, "key_account", ""));
        findViewById(R.id.forgetGesture).setOnClickListener(new ClearGestureClickListener(this));
        // Moves 10 pixels right and back; CycleInterpolator(5) turns the 500 ms into five cycles,
        // giving a shake.
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setDuration(500);
        shakeAnimation.setInterpolator(new CycleInterpolator(5));
        messageHandler = new UnlockHandler(this);
        // The message is queued, so the handler sees it on a later loop pass, after onCreate has
        // returned.
        messageHandler.sendEmptyMessage(1);
    }

    void check() {
        // Runs the update check on its own thread with its own Looper, off the main thread.
        new UpdateCheckThread(this).start();
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void loginWithSavedAccount() {
        // Both credentials default to empty, so with nothing saved an empty account and password
        // are still sent; the saved length goes only to the response listener.
        String account = PreferenceUtil.getString(this, "key_account", "");
        String password = PreferenceUtil.getString(this, "key_password", "");
        int passwordLength = PreferenceUtil.getInt(this, "key_password_length", 0);
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("account", account);
        data.put("password", password);
        // Shown before sending; this method does not hide it again.
        ProgressDialogHelper.getInstance(this).show();
        MyApplication.send(new GsonRequest<LoginResponse>(LoginResponse.class, new ApiRequest("login", data),
                new LoginResponseListener(this, account, password, passwordLength), new UnlockErrorListener(this, this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick and onFinish calls on this destroyed activity's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
