// Stand-in for the XPopup library (not served by the registry): a spinning progress bar with a text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final CharSequence title;
    /**
     * The view is kept after onCreate, but the stub lacks the library's setTitle, so the text
     * cannot change while the popup is shown.
     */
    private TextView titleView;

    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout card = PopupViews.card(getPopupContentView(), 0xCC000000);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.addView(new ProgressBar(getContext()));
        titleView = PopupViews.text(card, title, 14, false);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
