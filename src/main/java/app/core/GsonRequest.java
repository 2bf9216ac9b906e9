package app.core;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import json.JsonUtils;
import logging.AppLogger;
import util.SessionConfig;

/**
 * GsonRequest用于调用http请求得到字符串返回之后将字符串转换为一个对象
 *
 * @param <T>
 */
public class GsonRequest<T> extends JsonRequest<T> {
    /**
     * When true, a 2xx reply yields a null result and the body is not read; other status codes
     * fall through to the final return.
     */
    private boolean noBody = false;
    private final Class<T> clazz;
    private final Map<String, String> headers;

    /**
     * 构造函数
     *
     * @param requestType   调用api使用的请求类型，如post，get，等
     * @param clazz         api调用回复回来的对象类型
     * @param url           API调用的目标地址
     * @param jsonContent   请求内容的json
     * @param listener      回调方法
     * @param errorListener 错误信息处理
     * @param headers       头内容
     */
    private GsonRequest(int requestType, Class<T> clazz, String url, String jsonContent,
            Response.Listener<T> listener, Response.ErrorListener errorListener, Map<String, String> headers) {
        // JsonRequest sends jsonContent as the request body.
        super(requestType, url, jsonContent, listener, errorListener);
        AppLogger.debug(jsonContent);
        this.clazz = clazz;
        this.headers = headers;

        // Set in the constructor so every request gets the same timeout and retry settings.
        applyRetryPolicy();   // 应用重试机制
        // The tag is the response class, so pending requests for one type can be cancelled
        // together through the queue's cancelAll(tag).
        setTag(clazz);
    }

    /**
     * 构造函数
     *
     * @param clazz         api调用回复回来的对象类型
     * @param contentObject 请求对象
     * @param listener      回调方法
     * @param errorListener 错误回调方法
     */
    public GsonRequest(Class<T> clazz, Object contentObject, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        // Shortcut for POST to the API address setting, with contentObject serialized to JSON.
        this(Request.Method.POST, SessionConfig.apiUrl, clazz, new JsonUtils().toJson(contentObject),
                listener, errorListener);
    }

    /**
     * 构造函数
     *
     * @param requestType   调用api使用的请求类型，如post，get，等
     * @param url           目标地址
     * @param clazz         api调用回复回来的对象类型
     * @param contentObject 请求对象
     * @param listener      成功回调方法
     * @param errorListener 失败回调方法
     */
    public GsonRequest(int requestType, String url, Class<T> clazz, Object contentObject,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The empty map means getHeaders returns no extra headers rather than the base class
        // headers.
        this(requestType, clazz, url, new JsonUtils().toJson(contentObject), listener, errorListener,
                new HashMap<String, String>());
    }

    /**
     * 构造函数
     *
     * @param requestType   调用api使用的请求类型，如post，get，等
     * @param url           目标地址
     * @param clazz         api调用回复回来的对象类型
     * @param jsonContent   请求内容的json字符串
     * @param listener      成功回调方法
     * @param errorListener 失败回调方法
     */
    public GsonRequest(int requestType, String url, Class<T> clazz, String jsonContent,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(requestType, clazz, url, jsonContent, listener, errorListener, new HashMap<String, String>());
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        if (noBody) {
            if (response.statusCode >= 200 && response.statusCode <= 299) {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
        } else {
            try {
                // Decodes with the charset named in the response Content-Type header, else UTF-8.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                AppLogger.debug(json);
                // Cache metadata comes from the response headers, as Volley expects.
                return Response.success(new JsonUtils().fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            }
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Every constructor passes a map, so these headers always replace the base class headers.
        return headers != null ? headers : super.getHeaders();
    }

    /**
     * 重试及超时机制
     */
    private void applyRetryPolicy() {
        // 15000 ms timeout and 0 retries: one attempt only, so the 1.0 backoff multiplier never
        // applies.
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
    }
}
