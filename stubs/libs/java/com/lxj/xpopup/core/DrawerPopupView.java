// Stand-in for the XPopup library (not served by the registry): a full-height drawer at the left
// edge, or the right edge with PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentParams(ViewGroup decor) {
        int side = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        return box(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, side);
    }

    @Override
    int maxContentWidth() {
        return (int) (screenWidth(getContext()) * 0.8f);
    }
}
