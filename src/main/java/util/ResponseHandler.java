/*
 * Lets any screen send a response, or a bare code, through one session check that shows the
 * message and restarts at the login screen.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belrenex.mp.LoginActivity;
import com.belrenex.mp.bean.BaseResponse;

import app.core.CommonUtils;

/**
 * 回复的公共预检：空回复和 0 放过；-3 账号失效、-4 账号过期提示其信息并回到登录界面；其余交给调用者。
 */
public class ResponseHandler {

    public static void handle(Context context, BaseResponse response) {
        // A null response is skipped, so callers need not check it first.
        if (response != null) {
            handle(context, response.getCode());
        }
    }

    public static void handle(Context context, int code) {
        if (code == -3 || code == -4) {
            Toast.makeText(context, CommonUtils.getErrorMessage(context, code, null), Toast.LENGTH_LONG).show();
            if (!(context instanceof LoginActivity)) {
                // NEW_TASK allows starting from a context that is not an activity. CLEAR_TASK
                // empties the back stack so Back cannot return to the failed screen. The login
                // screen itself is not relaunched.
                context.startActivity(new Intent(context, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }
}
