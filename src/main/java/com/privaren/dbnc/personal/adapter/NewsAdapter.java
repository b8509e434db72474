/*
 * Lists messages and marks the unread ones. An isSend value of 3 marks a system message: it gets a
 * horn icon and a fixed system label. Any other value gets the item's icon and a customer-service
 * label. Tapping a system message opens SystemMessageDetailsActivity with the message id. Any
 * other message opens ChatActivity with no extras.
 */
package com.privaren.dbnc.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.AdapterNewsBinding;
import com.privaren.dbnc.personal.ChatActivity;
import com.privaren.dbnc.personal.SystemMessageDetailsActivity;
import com.privaren.dbnc.personal.bean.NewsEntity;

public class NewsAdapter extends CRecycleAdapter<AdapterNewsBinding, NewsEntity.DataDTO> {

    public NewsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected AdapterNewsBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterNewsBinding> holder, int position, NewsEntity.DataDTO item) {
        // The creation time is shown relative to now through DateUtils, not as a fixed date.
        holder.binding.tvNewsTime.setText(DateUtils.getRecentTimeSpanByNow(item.getCreateTime()));
        holder.binding.tvContent.setText(item.getContent());
        // The click listener below reads this same value, so the icon, the label and the tap
        // target always agree.
        boolean isSystem = item.getIsSend() == 3;
        if (isSystem) {
            holder.binding.rivImg.setImageResource(R.mipmap.horn);
            holder.binding.tvNewsName.setText("系统消息");
        } else {
            // If the icon fails to load, the head-portrait image is shown instead.
            IHelper.ob().load(ImgC.New(mContext).error(R.mipmap.head_portrait).url(item.getIcon()).view(holder.binding.rivImg));
            holder.binding.tvNewsName.setText("客服消息");
        }
        holder.binding.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent();
            if (isSystem){
                intent.setClass(mContext, SystemMessageDetailsActivity.class);
                // Only system messages carry an id, which the details screen needs to know which
                // message to show.
                intent.putExtra("id",item.getId());
            }else {
                intent.setClass(mContext, ChatActivity.class);
            }
            mContext.startActivity(intent);
        });

        // Only isRead equal to 1 hides the badge; 0 or any other value shows it. Both branches run
        // so that recycled rows are reset.
        if (item.getIsRead() == 1){
            holder.binding.badgeTv.setVisibility(View.GONE);
        }else {
            holder.binding.badgeTv.setVisibility(View.VISIBLE);
        }
    }
}
