/*
 * Holds the process-wide Volley queue, gesture pattern store and image loader, all set up in
 * onCreate, and exposes them through a static instance. Screens call the static send, which
 * reaches the queue through that instance, so send works only after onCreate has run.
 */
package com.belrenex.mp;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.selrelio.pattern.GesturePatternStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {
    private static MyApplication instance;
    public static boolean initialized;

    private RequestQueue requestQueue;
    private GesturePatternStore gestureStore;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the queue is built; getInstance and send both read this field.
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
        gestureStore = new GesturePatternStore(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** The stored gesture password. */
    public GesturePatternStore getGestureStore() {
        return gestureStore;
    }

    /** Sends a request through the one queue the screens share. */
    public static void send(Request<?> request) {
        instance.requestQueue.add(request);
    }
}
