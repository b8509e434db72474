/*
 * Fills each bullet-chat row by inflating the row binding and writing the sender's name, followed
 * by a colon, then the message text; the base adapter supplies the items and calls the bind hook
 * for each position.
 */
package com.privaren.dbnc.video.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterBulletChatBinding;
import com.privaren.dbnc.video.bean.BulletChatBean;

/**
 * 直播弹幕
 */
public class BulletChatAdapter extends CRecycleAdapter<AdapterBulletChatBinding, BulletChatBean> {

    public BulletChatAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected AdapterBulletChatBinding onCreateViewHolder(ViewGroup parent, final int viewType, boolean attachToRoot) {
        return AdapterBulletChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterBulletChatBinding> binding, final int position, BulletChatBean item) {
        // The colon is added here rather than stored in the data, so a name "abc" shows as "abc:"
        // next to the content.
        binding.binding.bulletChatName.setText(item.getName() + ":");
        binding.binding.bulletChatContent.setText(item.getContent());
    }
}
