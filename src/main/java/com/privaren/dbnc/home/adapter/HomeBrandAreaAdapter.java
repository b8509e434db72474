/*
 * Binds the home page brand-area list: each item shows a brand logo, its city framed by dashes and
 * its name. A tap on the item opens SecondaryBrandActivity with the brand id. Views come from
 * BrandItemBinding, inflated in onCreateViewHolder and filled in onBaseBindViewHolder.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.BrandItemBinding;
import com.privaren.dbnc.home.SecondaryBrandActivity;
import com.privaren.dbnc.home.bean.HomeBrandAreaBean;

import java.util.List;

/**
 * 首页-品牌专区
 */
public class HomeBrandAreaAdapter extends CRecycleAdapter<BrandItemBinding, HomeBrandAreaBean.Data> {
    public HomeBrandAreaAdapter(Context mContext) {
        super(mContext);
    }

    public HomeBrandAreaAdapter(Context mContext, List<HomeBrandAreaBean.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected BrandItemBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent) {
        return BrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToParent);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<BrandItemBinding> holder, int position, HomeBrandAreaBean.Data mData) {
        IHelper.ob().load(ImgC.New(mContext).url(mData.getLogo()).fit().view(holder.binding.homeBrandCircularImageItem));
        // The city is wrapped in dashes and spaces, so a city "X" shows as "- X -".
        holder.binding.homeBrandTitleItem.setText("- " + mData.getCity() + " -");
        holder.binding.homeBrandSubtitleItem.setText(mData.getName());
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent();
            // The id is passed under the key "id", unlike the "shopId" key that the product
            // adapters use.
            intent.putExtra("id",mData.getId());
            intent.setClass(mContext,SecondaryBrandActivity.class);
            mContext.startActivity(intent);
        });
    }
}
