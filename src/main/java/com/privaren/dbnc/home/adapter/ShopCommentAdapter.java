/*
 * Binds product comments to rows that show the text, the member nickname, a time relative to now
 * and the member avatar. The avatar load uses the bundled head_portrait image both as the
 * placeholder and as the error image, so a row shows a picture while loading and when the URL
 * fails.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.AdapterShopCommentBinding;
import com.privaren.dbnc.home.bean.ShopDetailBean;

import java.util.List;

public class ShopCommentAdapter extends CRecycleAdapter<AdapterShopCommentBinding, ShopDetailBean.Data.CommentList> {

    public ShopCommentAdapter(Context mContext, List<ShopDetailBean.Data.CommentList> data) {
        super(mContext, data);
    }

    public ShopCommentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected AdapterShopCommentBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isComputeWidthHeight) {
        return AdapterShopCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, isComputeWidthHeight);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterShopCommentBinding> holder, int position, ShopDetailBean.Data.CommentList comment) {
        holder.binding.contentTv.setText(comment.getContent());
        holder.binding.nameTv.setText(comment.getMemberNickname());
        // DateUtils turns the creation time into a span relative to the current time. The text is
        // set once per bind, so it does not change while the row stays on screen.
        holder.binding.timeTv.setText(DateUtils.getRecentTimeSpanByNow(comment.getCreateDate()));
        IHelper.ob().load(ImgC.New(mContext).error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait)
                .url(comment.getMemberIcon()).view(holder.binding.shopCommentRoundItem));
    }
}
