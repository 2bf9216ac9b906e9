/*
 * Volley failure callback shared by requests. Subclasses can reuse the protected context for their
 * own handling.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.AppLogger;

/**
 * Volley 请求失败时的公共处理：提示用户请求失败。
 */
public class BaseErrorListener implements Response.ErrorListener {
    protected final Context context;

    public BaseErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is logged before the toast, so the cause is kept even though the user sees
        // only a fixed text.
        AppLogger.error("request failed", error);
        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
