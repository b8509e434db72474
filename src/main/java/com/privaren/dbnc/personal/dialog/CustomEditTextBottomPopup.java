/*
 * Shows a bottom sheet where the user types one line and sends it. onCreate wires both the send
 * button and the keyboard's send key to the same send method. That method trims the text, rejects
 * it if empty, clears the box, closes the popup and then calls the listener with the captured
 * text. The listener is fixed at construction and may be null; sending then just closes the popup.
 */
package com.privaren.dbnc.personal.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.base.view.XToast;
import com.lxj.xpopup.core.BottomPopupView;
import com.privaren.dbnc.R;

/**
 * Bottom popup with one text box and a send button. Send (or the keyboard's send action) closes
 * the popup and hands the trimmed text to the {@link OnSendListener}; empty or blank text is
 * refused with a toast and the popup stays open.
 */
public class CustomEditTextBottomPopup extends BottomPopupView {

    /**
     * Set once by the constructor; a null listener is allowed and simply gets no call.
     */
    private final OnSendListener onSendListener;
    /**
     * Assigned in onCreate; send is reached only through listeners set up there, so this is never
     * null when send reads it.
     */
    private EditText contentEt;

    public CustomEditTextBottomPopup(@NonNull Context context, OnSendListener onSendListener) {
        super(context);
        this.onSendListener = onSendListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentEt = findViewById(R.id.contentEt);
        TextView sendTv = findViewById(R.id.sendTv);

        sendTv.setOnClickListener(v -> send());
        contentEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled; returning false for other actions leaves them to
            // the box's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
    }

    private void send() {
        // Trimming first means a box of only spaces counts as empty, e.g. "  " becomes "" and is
        // refused.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            XToast.error("请输入内容");
            return;
        }
        // The text is already held in content, so clearing the box does not change what the
        // listener gets, and this popup starts empty if shown again.
        contentEt.setText("");
        dismiss();
        if (onSendListener != null) {
            onSendListener.onSend(content);
        }
    }

    public interface OnSendListener {
        /**
         * @param content 去掉首尾空白后的非空文字
         */
        void onSend(String content);
    }
}
