/*
 * Binds landmark-shop product rows, each with an image, name, price, up to three effect tags and a
 * tap that opens ShopDetailActivity. onCreateViewHolder inflates AdapterLandmarkShopBinding, and
 * onBaseBindViewHolder fills it from one ProductList bean. Tag chips are TextViews made in code
 * and sized with dip2px against the device density.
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
import com.privaren.dbnc.databinding.AdapterLandmarkShopBinding;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.home.bean.HomeLandmarkBean;

import java.util.List;

public class HomeLandMarkShopAdapter extends CRecycleAdapter<AdapterLandmarkShopBinding, HomeLandmarkBean.Data.ProductList> {

    public HomeLandMarkShopAdapter(Context mContext, List<HomeLandmarkBean.Data.ProductList> mDataLists) {
        super(mContext, mDataLists);
    }

    public HomeLandMarkShopAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected AdapterLandmarkShopBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent) {
        return AdapterLandmarkShopBinding.inflate(LayoutInflater.from(parent.getContext()),parent,attachToParent);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterLandmarkShopBinding> holder, int position, HomeLandmarkBean.Data.ProductList mData) {
        IHelper.ob().load(ImgC.New(mContext).url(mData.getPic())
                .fit()
                .view(holder.binding.homeFunctionCategoryImageItem));
        holder.binding.homeFunctionCategoryTitleItem.setText(mData.getName());
        holder.binding.homeFunctionCategoryMoneyItem.setText(mData.getPrice());
        // Recycled holders keep their earlier chips unless these are cleared here, so tags would
        // multiply on every scroll.
        holder.binding.homeFunctionCategoryTagsItem.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One margin object, 3 dp at the sides and 2 dp above and below, is shared by all chips in
        // the row.
        params.setMargins(dip2px(mContext,3), dip2px(mContext,2), dip2px(mContext,3), dip2px(mContext,2));
        // The tag count is capped at three: two effects give two chips, and seven give three.
        int length = Math.min(3,mData.getEffectList().size());
        for (int i = 0; i < length; i++) {
            TextView textView = new TextView(mContext);
            // The chips here get 8 dp of side padding, twice the 4 dp used in the category list.
            textView.setPadding(dip2px(mContext,8), dip2px(mContext,2), dip2px(mContext,8), dip2px(mContext,2));
            textView.setText(mData.getEffectList().get(i).getEffectName());
            textView.setMaxEms(5);
            // 12sp on every screen, the size that dip2px(4) read as sp gave at density 3.0.
            textView.setTextSize(12);
            textView.setSingleLine();
            // Only the first chip is green; the second and third are blue.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#75CF85"));
                textView.setBackgroundResource(R.drawable.shape_function_green);
            } else {
                textView.setTextColor(Color.parseColor("#71B5EF"));
                textView.setBackgroundResource(R.drawable.shape_function_blue);
            }
            textView.setLayoutParams(params);
            holder.binding.homeFunctionCategoryTagsItem.addView(textView);
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent();
            // The tap sends the product id under "shopId" to ShopDetailActivity.
            intent.putExtra("shopId",mData.getId());
            intent.setClass(mContext,ShopDetailActivity.class);
            mContext.startActivity(intent);
        });
    }

    //dp转换为px
    private int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 8 dp at density
        // 1.5 is 12.0 + 0.5 = 12.5, which becomes 12 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
