/*
 * Shows a bottom sheet that lets the user share one ShareBean through WeChat or copy its article
 * URL to the clipboard. The two WeChat buttons pass false or true as isFriend to the same share
 * helper, whose listener reports success, error or cancel with a toast. Every action, including
 * cancel, ends by dismissing the popup.
 */
package com.privaren.dbnc.view;

import android.app.Activity;
import android.content.Context;

import com.example.base.view.XToast;
import com.example.payment.helper.WXHelper;
import com.example.payment.linstener.ShareListener;
import com.example.payment.wx.ShareBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.privaren.dbnc.R;

public class ShareBottomPopup extends BottomPopupView {

    /**
     * The Activity is kept for the clipboard service lookup and to be handed to WXHelper.ob.
     */
    private Activity mContext;
    private ShareBean shareBean;

    public ShareBottomPopup(Activity context, ShareBean shareBean) {
        super(context);
        this.mContext = context;
        this.shareBean = shareBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.layout_share_wechat).setOnClickListener(view -> {
            doWXShare(shareBean, false);
        });

        // Only this button passes true for isFriend; the other WeChat button passes false.
        findViewById(R.id.layout_share_friend).setOnClickListener(view -> {
            doWXShare(shareBean, true);
        });

        // The article URL already ends with the id, so it is copied as it is.
        findViewById(R.id.layout_share_link).setOnClickListener(view -> {
            copy(shareBean.getArticleUrl());
        });
        findViewById(R.id.share_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the app height: an app height of 2000 px gives 1600, and the
        // cast drops any fraction.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.8); //弹窗的最大高度
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_custom_dialog; //设置弹窗内容的Layout
    }

    /**
     * Puts the link on the clipboard as unlabelled plain text, then shows a toast and closes the
     * popup.
     */
    private void copy(String link) {
        // 获取系统剪贴板
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        android.content.ClipData clipData = android.content.ClipData.newPlainText(null, link);
        // 把剪贴数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);

        XToast.success("链接已复制");
        dismiss();
    }

    /**
     * Locks on this popup, so two taps cannot enter toWxShare at the same time. The listener
     * callbacks may run later and each one dismisses the popup; on cancel the popup closes before
     * the toast.
     */
    private synchronized void doWXShare(ShareBean shareBean, boolean isFriend) {
        WXHelper.ob(mContext).toWxShare(shareBean, isFriend, new ShareListener() {
            @Override
            public void onSuccess() {
                XToast.success("分享成功");
                dismiss();
            }

            @Override
            public void onError(int errCode, String error) {
                XToast.error(error);
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
                XToast.error("分享取消");
            }
        });

    }
}
