/*
 * Routes all three public entry points into one private show method. That method moves itself onto
 * the main thread when needed and keeps a single static reference to the latest toast.
 */
package com.example.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.base.BaseApplication;

/**
 * Short toasts on the application Context. Safe from any thread: a call off the main thread is
 * posted to the main looper. Empty or null text shows nothing, and nothing is shown before
 * BaseApplication.onCreate has run.
 */
public class XToast {

    /**
     * Created once for the main looper, so runnables posted from any thread run on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The toast showing now, cancelled by the next one so rapid messages do not queue up.
     */
    private static Toast mToast;

    /**
     * A plain message.
     */
    public static void showToast(String msg) {
        show(msg);
    }

    /**
     * A message reporting success.
     */
    public static void success(String msg) {
        show(msg);
    }

    /**
     * A message reporting a failure or a refused action.
     */
    public static void error(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call re-enters show on the main thread, so the context check and the
            // replacement of mToast only ever happen there.
            MAIN_HANDLER.post(() -> show(msg));
            return;
        }
        Context context = BaseApplication.getContext();
        if (context == null) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
