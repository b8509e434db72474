/*
 * Shows article summaries as grid cells with an image and a title, and opens the article detail
 * screen when a cell is tapped. The tapped article's id travels to the detail screen in the Intent
 * extra "articleId", so the detail screen must read that same key.
 */
package com.privaren.dbnc.server.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterServerGridBinding;
import com.privaren.dbnc.server.ArticleDetailActivity;
import com.privaren.dbnc.server.bean.ServerArticleBean;

import java.util.List;

public class ServerGridAdapter extends CRecycleAdapter<AdapterServerGridBinding, ServerArticleBean.Data> {
    public ServerGridAdapter(Context mContext) {
        super(mContext);
    }

    public ServerGridAdapter(Context mContext, List<ServerArticleBean.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterServerGridBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        // Forwards attachToRoot from the base class instead of fixing it, so the base adapter
        // decides whether the inflated cell is attached to the parent.
        return AdapterServerGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterServerGridBinding> holder, int position, ServerArticleBean.Data item) {
        IHelper.ob().load(ImgC.New(mContext).url(item.getImage()).fit().view(holder.binding.serverGridImageItem));
        holder.binding.serverGridTitleItem.setText(item.getTitle());

        // A new listener is attached on every bind and captures this item, so a recycled cell
        // opens the article it currently shows rather than one it showed before.
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("articleId", item.getId());
            intent.setClass(mContext, ArticleDetailActivity.class);
            mContext.startActivity(intent);
        });
    }
}
