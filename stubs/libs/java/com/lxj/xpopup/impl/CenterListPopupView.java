// Stand-in for the XPopup library (not served by the registry): a title over clickable rows; a tap
// closes the popup and reports the row.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;

    public CenterListPopupView(@NonNull Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout card = PopupViews.card(getPopupContentView(), Color.WHITE);
        if (!TextUtils.isEmpty(title)) PopupViews.text(card, title, 18, true);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = PopupViews.text(card, data[i], 16, false);
            int pad = PopupViews.dp(getContext(), 12);
            row.setPadding(0, pad, 0, pad);
            // This dismisses before reporting, and on every tap, while the library reports first
            // and dismisses only when the popup's autoDismiss option is on.
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
        }
    }
}
