/*
 * A centered popup that asks the user to accept the privacy terms, with a clickable link inside
 * the message that opens PrivacyPolicyActivity. Accepting writes "db_accept_service" = true to
 * "db_info" and then calls Callback.ok; cancelling calls Callback.cancel. MainActivity reads the
 * same flag to decide whether to show this dialog.
 */
package com.privaren.dbnc.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.privaren.dbnc.R;
import com.privaren.dbnc.personal.PrivacyPolicyActivity;

public class ServiceDialog extends CenterPopupView {

    /**
     * The owner's callback. It is never null-checked, so the constructor must be given a non-null
     * one.
     */
    Callback mCallback;
    Context mContext;

    public ServiceDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.service_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.content_tv);
        TextView tvSure = findViewById(R.id.ok_tv);
        TextView tvCancel = findViewById(R.id.cancel_tv);

        // The setSpan range 50 to 60 (end exclusive) covers exactly the bracketed policy title,
        // brackets included. Editing this text shifts those indices.
        SpannableStringBuilder content = new SpannableStringBuilder("我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《地标食品隐私政策》内的所有条款，尤其是：");
        // 可点击的《地标食品隐私政策》
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed color without the default underline.
                ds.setColor(Color.parseColor("#D8BD8A"));
                ds.setUnderlineText(false);
            }
        }, 50, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the span receive taps. The transparent highlight removes
        // the press background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(content);

        tvSure.setOnClickListener(v -> {
            //同意，存储本地
            SharedPreferences.Editor edit = mContext.getSharedPreferences("db_info", Context.MODE_PRIVATE).edit();
            // The flag is saved before dismiss and the callback, so it is already set the next
            // time MainActivity resumes.
            edit.putBoolean("db_accept_service", true);
            edit.apply();
            dismiss();
            mCallback.ok();
        });
        tvCancel.setOnClickListener(v -> {
            // cancel runs before dismiss; MainActivity's handler finishes the activity.
            mCallback.cancel();
            dismiss();
        });
    }

    interface Callback {
        void ok();

        void cancel();
    }
}
