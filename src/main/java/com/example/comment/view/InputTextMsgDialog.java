/*
 * Builds a bottom-anchored input dialog from a view binding and routes every way out through
 * dismiss. The constructor inflates the layout, sets it as content, then adjusts the window and
 * wires the send paths. sendText validates and forwards the text, show focuses the field and
 * raises the keyboard, and dismiss hides the keyboard and notifies the listener before the window
 * goes away.
 */
package com.example.comment.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.example.base.view.XToast;
import com.example.comment.databinding.DialogInputTextMsgBinding;

/**
 * Comment input box shown at the bottom of the screen, on top of the soft keyboard.
 * <p>
 * The confirm button (or the keyboard's send action) hands the trimmed text to
 * {@link OnTextSendListener#onTextSend(String)}, clears the box and closes the dialog. Empty or
 * blank text is refused with a toast and nothing is sent. Every close of a showing dialog, by
 * send, back key, touch outside or a caller's dismiss/cancel, hides the keyboard and calls
 * {@link OnTextSendListener#dismiss()} exactly once.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private final DialogInputTextMsgBinding binding;
    private final InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
        binding = DialogInputTextMsgBinding.inflate(LayoutInflater.from(getContext()));
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(binding.getRoot());
        // Touching outside cancels the dialog, and Dialog routes that through dismiss, so it
        // notifies the listener too.
        setCanceledOnTouchOutside(true);
        initWindow();
        initListener();
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /**
     * 铺满宽度贴在底部，随软键盘上移并在显示时弹出软键盘
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ADJUST_RESIZE shrinks the window for the keyboard so the box sits right above it.
        // STATE_ALWAYS_VISIBLE asks for the keyboard whenever the window receives input focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initListener() {
        binding.ivConfirm.setOnClickListener(v -> sendText());
        binding.etInputMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText();
                return true;
            }
            // Other editor actions, such as a plain enter, fall through to the default handling.
            return false;
        });
    }

    /**
     * 发送去掉首尾空白的文字，空内容不发送
     */
    private void sendText() {
        String msg = binding.etInputMessage.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            XToast.error("请输入内容");
            return;
        }
        if (mOnTextSendListener != null) {
            // The listener runs while the dialog is still showing. The box is then cleared so a
            // later show starts empty, and dismiss fires the listener's dismiss callback
            // afterwards.
            mOnTextSendListener.onTextSend(msg);
        }
        binding.etInputMessage.setText("");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        binding.etInputMessage.requestFocus();
        // Posted so the keyboard request runs after the field has focus in a laid-out window; the
        // isShowing check skips it if the dialog closed in between.
        binding.etInputMessage.post(() -> {
            if (imm != null && isShowing()) {
                imm.showSoftInput(binding.etInputMessage, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void dismiss() {
        // cancel() also ends here, so only a dialog that is still showing tells the listener.
        if (isShowing()) {
            if (imm != null) {
                // Done before super.dismiss, while the field is still attached and its window
                // token is valid.
                imm.hideSoftInputFromWindow(binding.etInputMessage.getWindowToken(), 0);
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        }
        super.dismiss();
    }

    public interface OnTextSendListener {
        /**
         * @param msg 去掉首尾空白后的非空文字
         */
        void onTextSend(String msg);

        /**
         * 输入框关闭
         */
        void dismiss();
    }
}
