/*
 * Fills each preferred-product card with its picture, name, price and description. Tapping the
 * card starts ShopDetailActivity and passes the item's id as the "shopId" extra, the same key the
 * other product adapters here use. There is no per-row state, so rebinding a recycled holder
 * simply overwrites every field.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterLandmarkPrefrerredBinding;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.home.bean.HomeInfoBean;

import java.util.List;

public class HomeLandmarkPreferredAdapter extends CRecycleAdapter<AdapterLandmarkPrefrerredBinding, HomeInfoBean.Data.Preferred> {
    public HomeLandmarkPreferredAdapter(Context mContext, List<HomeInfoBean.Data.Preferred> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterLandmarkPrefrerredBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isHoder) {
        return AdapterLandmarkPrefrerredBinding.inflate(LayoutInflater.from(parent.getContext()), parent, isHoder);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterLandmarkPrefrerredBinding> holder, int position, HomeInfoBean.Data.Preferred item) {
        IHelper.ob().load(ImgC.New(mContext).url(item.getPic()).fit().view(holder.binding.ivWatermelon));
        holder.binding.tvTitle.setText(item.getName());
        holder.binding.tvPrice.setText(item.getPrice());
        holder.binding.tvContent.setText(item.getDescription());
        // The listener is replaced on every bind, so a recycled card always opens the item it
        // currently shows.
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("shopId", item.getId());
            intent.setClass(mContext, ShopDetailActivity.class);
            mContext.startActivity(intent);
        });
    }
}
