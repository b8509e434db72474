/*
 * Binds product rows for a category list: image, name, price, up to three effect tags, and a tap
 * that opens ShopDetailActivity. onCreateViewHolder inflates AdapterSecondaryInfoBinding, and
 * onBaseBindViewHolder fills it from one HomeCategoryListBean.Data. Tag chips are TextViews built
 * in code and sized with dip2px against the current screen density.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.AdapterSecondaryInfoBinding;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.home.bean.HomeCategoryListBean;

import java.util.List;

/**
 * 数据列表
 */
public class FunctionCategoryListAdapter extends CRecycleAdapter<AdapterSecondaryInfoBinding, HomeCategoryListBean.Data> {

    public FunctionCategoryListAdapter(Context mContext) {
        super(mContext);
    }

    public FunctionCategoryListAdapter(Context mContext, List<HomeCategoryListBean.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterSecondaryInfoBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent) {
        return AdapterSecondaryInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToParent);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterSecondaryInfoBinding> holder, int position, HomeCategoryListBean.Data mData) {
        IHelper.ob().load(ImgC.New(mContext).url(mData.getPic())
                .fit()
                .view(holder.binding.homeFunctionCategoryImageItem));
        holder.binding.homeSecondaryCategoryTitleItem.setText(mData.getName());
        holder.binding.homeSecondaryCategoryMoneyItem.setText(mData.getPrice());
        // Holders are reused, so earlier tags are removed first; without this, chips from previous
        // items would pile up.
        holder.binding.homeSecondaryCategoryTagsItem.removeAllViews();
        // A single LayoutParams instance with 3 dp side and 2 dp top and bottom margins is shared
        // by every chip in the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(mContext,3), dip2px(mContext,2), dip2px(mContext,3), dip2px(mContext,2));
        // At most three tags are shown; an empty effect list adds no chips, and a list of five
        // shows only the first three.
        int length = Math.min(3,mData.getEffectList().size());
        for (int i = 0; i < length; i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(dip2px(mContext,4), dip2px(mContext,2), dip2px(mContext,4), dip2px(mContext,2));
            textView.setText(mData.getEffectList().get(i).getEffectName());
            textView.setMaxEms(5);
            // 12sp on every screen, the size that dip2px(4) read as sp gave at density 3.0.
            textView.setTextSize(12);
            textView.setSingleLine();
            // The first tag is drawn green and every later one blue.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#75CF85"));
                textView.setBackgroundResource(R.drawable.shape_function_green);
            } else {
                textView.setTextColor(Color.parseColor("#71B5EF"));
                textView.setBackgroundResource(R.drawable.shape_function_blue);
            }
            textView.setLayoutParams(params);
            holder.binding.homeSecondaryCategoryTagsItem.addView(textView);
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent();
            // The product id travels under the key "shopId", which ShopDetailActivity is expected
            // to read.
            intent.putExtra("shopId",mData.getId());
            intent.setClass(mContext,ShopDetailActivity.class);
            mContext.startActivity(intent);
        });
    }

    //dp转换为px
    private int dip2px(Context context, float dpValue) {
        // Rounds dp times density to the nearest pixel for positive values: at density 2.75, 3 dp
        // gives 8.25 + 0.5 = 8.75, truncated to 8 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
