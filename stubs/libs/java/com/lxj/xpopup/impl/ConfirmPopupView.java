// Stand-in for the XPopup library (not served by the registry): title, content and cancel/confirm
// buttons ("取消"/"确定" unless other texts are given).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout card = PopupViews.card(getPopupContentView(), Color.WHITE);
        if (!TextUtils.isEmpty(title)) PopupViews.text(card, title, 18, true);
        PopupViews.text(card, content, 15, false);
        // Both buttons dismiss before calling their listener, while the library calls the listener
        // first and dismisses only with autoDismiss on.
        LinearLayout row = PopupViews.buttonRow(card);
        if (!hideCancel) {
            PopupViews.button(row, PopupViews.or(cancelText, "取消"), v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        PopupViews.button(row, PopupViews.or(confirmText, "确定"), v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
    }
}
