/*
 * Shows the home page effect tabs, each with a title and subtitle taken from a ProductCategory.
 * The text color follows the item's isSelect flag: gold when selected, grey otherwise. Taps are
 * passed to a listener registered through setOnItemClickListener. The adapter never changes
 * selection itself, so the caller must update the beans' flags and rebind the items to move the
 * highlight.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterHomeFunctionTabBinding;
import com.privaren.dbnc.home.bean.HomeFunctionInfoBean;

import java.util.List;

/**
 * 首页的功效选项
 */
public class HomeFunctionTabAdapter extends CRecycleAdapter<AdapterHomeFunctionTabBinding, HomeFunctionInfoBean.Data.ProductCategory> {
    /**
     * Optional; when it is null, taps on a tab do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public HomeFunctionTabAdapter(Context mContext, List<HomeFunctionInfoBean.Data.ProductCategory> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterHomeFunctionTabBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent) {
        return AdapterHomeFunctionTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToParent);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterHomeFunctionTabBinding> holder, int position, HomeFunctionInfoBean.Data.ProductCategory mData) {
        holder.binding.homeFunctionTabTitleItem.setText(mData.getEffectName());
        holder.binding.homeFunctionTabSubtitleItem.setText(mData.getDescription());
        // Title and subtitle always take the same color, so both change together when selection
        // changes.
        if (mData.isSelect()) {
            holder.binding.homeFunctionTabTitleItem.setTextColor(Color.parseColor("#DDBD83"));
            holder.binding.homeFunctionTabSubtitleItem.setTextColor(Color.parseColor("#DDBD83"));
        } else {
            holder.binding.homeFunctionTabTitleItem.setTextColor(Color.parseColor("#9a9a9a"));
            holder.binding.homeFunctionTabSubtitleItem.setTextColor(Color.parseColor("#9a9a9a"));
        }
        // The position and item captured here are those of the latest bind, so the listener gets
        // what this holder last showed.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.binding.getRoot(), position, mData);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The extra argument carries the bound ProductCategory as an Object, so receivers must cast
     * it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object extra);
    }
}
