/*
 * Adds nothing to Handler except requiring a Looper, so its messages run on that Looper's thread.
 */
package com.example.base.helper.tool;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the given Looper; OkHttpLoader uses one on the main looper to deliver results
 * on the UI thread.
 */
public class XHandler extends Handler {

    public XHandler(Looper looper) {
        super(looper);
    }
}
