/*
 * Shows a centred popup that collects the pay password through a code-entry view. When the code
 * view reports completion, the popup dismisses itself and passes the entered text to the listener.
 * No check is made here, so any validation is up to the listener.
 */
package com.privaren.dbnc.personal.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.base.view.InputCodeLineView;
import com.lxj.xpopup.core.CenterPopupView;
import com.privaren.dbnc.R;

/**
 * Centre popup asking for the 6-digit pay password. As soon as the code view is complete the popup
 * closes and hands the password to the {@link OnSuccessListener}; the close button just closes it.
 */
public class PayPswPopup extends CenterPopupView {

    /**
     * Not final and may stay null; a completed entry with no listener just closes the popup.
     */
    private OnSuccessListener onSuccessListener;

    public PayPswPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Must be set before the user finishes typing, since the field is read at the moment of
     * completion.
     */
    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_psw;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView close = findViewById(R.id.dialog_pay_psw_close);
        InputCodeLineView code = findViewById(R.id.dialog_pay_psw_code);

        close.setOnClickListener(v -> dismiss());
        code.setOnInputListener(new InputCodeLineView.OnInputListener() {
            @Override
            public void onSuccess(String content) {
                //密码输入完成
                dismiss();
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess(content);
                }
            }

            // Single keystrokes are ignored; only completion matters here.
            @Override
            public void onInput() {

            }
        });
    }

    public interface OnSuccessListener {
        /**
         * @param password 输入完成的支付密码
         */
        void onSuccess(String password);
    }
}
