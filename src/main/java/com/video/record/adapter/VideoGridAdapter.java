/*
 * Binds a list of local videos into grid cells for a RecyclerView. The base adapter inflates each
 * cell through onCreateViewHolder and fills it through onBaseBindViewHolder. Filling a cell loads
 * an image from the video path into the cell's image view and writes its length in the duration
 * label. Taps go to an optional listener.
 */
package com.video.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.base.ui.CRecycleAdapter;
import com.video.record.bean.LocalVideoModel;
import com.video.record.databinding.ItemGridVideoBinding;
import com.video.record.util.VideoUtil;

import java.util.List;

public class VideoGridAdapter extends CRecycleAdapter<ItemGridVideoBinding, LocalVideoModel> {

    private OnItemClickListener mOnItemClickListener;

    public VideoGridAdapter(Context mContext) {
        super(mContext);
    }

    public VideoGridAdapter(Context mContext, List<LocalVideoModel> listData) {
        super(mContext, listData);
    }

    @Override
    protected ItemGridVideoBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent) {
        return ItemGridVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToParent);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<ItemGridVideoBinding> holder, final int position, LocalVideoModel bean) {
        Glide.with(mContext).load(VideoUtil.getVideoFilePath(bean.getVideoPath())).into(holder.binding.iv);
        // The stored duration is divided by 1000 with integer division, so 83500 becomes 83 before
        // it is formatted.
        holder.binding.tvDuration.setText(VideoUtil.convertSecondsToTime(bean.getDuration() / 1000L));
        // The lambda reads the listener field at click time, so a listener set after binding still
        // receives clicks. Until one is set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LocalVideoModel bean);
    }
}
