/*
 * Converts dp to pixels using the display density of the given context.
 */
package com.example.base.tools;

import android.content.Context;

/**
 * Unit conversion by the screen density.
 */
public class DisplayUtils {

    /**
     * Rounds to the nearest pixel; for example, 150dp at density 3 gives 450.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5dp at density 1.5 gives
        // 2.25 + 0.5, which truncates to 2.
        return (int) (dpValue * scale + 0.5f);
    }
}
