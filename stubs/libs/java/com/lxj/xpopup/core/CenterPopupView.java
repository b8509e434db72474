// Stand-in for the XPopup library (not served by the registry): a popup centred on the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentParams(ViewGroup decor) {
        return box(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    int maxContentWidth() {
        return (int) (screenWidth(getContext()) * 0.85f);
    }
}
