/*
 * Shows article summaries as list rows with an image, title, description, source and formatted
 * update date. A tap opens the article detail screen with the article's id in the "articleId"
 * extra. It binds the same article bean as the grid adapter and differs only in its layout and the
 * extra text fields.
 */
package com.privaren.dbnc.server.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterServerListWordBinding;
import com.privaren.dbnc.server.ArticleDetailActivity;
import com.privaren.dbnc.server.bean.ServerArticleBean;

import java.util.List;

public class ServerListWordAdapter extends CRecycleAdapter<AdapterServerListWordBinding, ServerArticleBean.Data> {
    public ServerListWordAdapter(Context mContext) {
        super(mContext);
    }

    public ServerListWordAdapter(Context mContext, List<ServerArticleBean.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterServerListWordBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterServerListWordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterServerListWordBinding> holder, int position, ServerArticleBean.Data item) {
        IHelper.ob().load(ImgC.New(mContext).url(item.getImage()).fit().view(holder.binding.serverListImageItem));
        holder.binding.serverListTitleItem.setText(item.getTitle());
        holder.binding.serverListContentItem.setText(item.getDescription());
        holder.binding.serverListFromItem.setText(item.getCopyfrom());
        // The raw update date string goes through DateUtils.formatDate for display; the adapter
        // keeps no formatted copy, so the date is reformatted on each bind.
        holder.binding.serverListTimeItem.setText(DateUtils.formatDate(item.getUpdateDate()));
        // Rebinding replaces the listener, so a recycled row opens the article now bound to it
        // rather than an earlier one.
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("articleId", item.getId());
            intent.setClass(mContext, ArticleDetailActivity.class);
            mContext.startActivity(intent);
        });
    }
}
