// Stand-in for the XPopup library (not served by the registry): title, content, a text field and
// cancel/confirm buttons; confirm hands the typed text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content;
    private final OnInputConfirmListener listener;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout card = PopupViews.card(getPopupContentView(), Color.WHITE);
        if (!TextUtils.isEmpty(title)) PopupViews.text(card, title, 18, true);
        if (!TextUtils.isEmpty(content)) PopupViews.text(card, content, 15, false);
        EditText input = new EditText(getContext());
        input.setSingleLine(true);
        card.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = PopupViews.buttonRow(card);
        // Cancel only dismisses, because the stub takes no cancel listener, which the library's
        // input popup accepts; the stub has no hint or prefilled text either.
        PopupViews.button(row, "取消", v -> dismiss());
        PopupViews.button(row, "确定", v -> {
            String text = input.getText().toString();
            dismiss();
            if (listener != null) listener.onConfirm(text);
        });
    }
}
