// Stand-in for the XPopup library (not served by the registry): a popup placed next to the builder's
// atView, below it when the view is in the upper half of the window, above it otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentParams(ViewGroup decor) {
        View anchor = popupInfo.atView;
        if (anchor == null) return box(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int decorHeight = decor.getHeight() > 0 ? decor.getHeight() : decor.getResources().getDisplayMetrics().heightPixels;
        LayoutParams params;
        if (at[1] + anchor.getHeight() / 2 <= decorHeight / 2) {
            params = box(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            params.topMargin = at[1] + anchor.getHeight();
        } else {
            params = box(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
            params.bottomMargin = decorHeight - at[1];
        }
        params.leftMargin = at[0];
        return params;
    }
}
