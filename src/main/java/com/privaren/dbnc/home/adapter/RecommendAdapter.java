/*
 * Binds a recommended-product row: picture, name, price and up to three effect tags rebuilt in
 * code on each bind. dip2px converts the tags' dp sizes to pixels. Tapping the row starts
 * ShopDetailActivity with the item id as "shopId".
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
import com.privaren.dbnc.home.bean.HomeSecondaryBean;

import java.util.List;

/*
 * 产品推荐列表适配器
 * */
public class RecommendAdapter extends CRecycleAdapter<AdapterSecondaryInfoBinding, HomeSecondaryBean.Data> {


    public RecommendAdapter(Context mContext) {
        super(mContext);
    }

    public RecommendAdapter(Context mContext, List<HomeSecondaryBean.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterSecondaryInfoBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isHoder) {
        return AdapterSecondaryInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, isHoder);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterSecondaryInfoBinding> holder, int position, HomeSecondaryBean.Data item) {
        //图片
        IHelper.ob().load(ImgC.New(mContext).url(item.getPic()).fit().view(holder.binding.homeFunctionCategoryImageItem));
        //标题
        holder.binding.homeSecondaryCategoryTitleItem.setText(item.getName());
        //价格
        holder.binding.homeSecondaryCategoryMoneyItem.setText(item.getPrice());
        //功效
        holder.binding.homeSecondaryCategoryTagsItem.removeAllViews();
        // The tag strip was emptied just above for the recycled holder. This one LayoutParams
        // object is reused for every tag, with a 3 dp side margin and a 2 dp vertical margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(mContext, 3), dip2px(mContext, 2), dip2px(mContext, 3), dip2px(mContext, 2));
        // Caps the tags at three. Four effects show 3, two show 2, and an empty list adds none.
        // The list must not be null.
        int length = Math.min(3, item.getEffectList().size());
        for (int i = 0; i < length; i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(dip2px(mContext, 8), dip2px(mContext, 2), dip2px(mContext, 8), dip2px(mContext, 2));
            textView.setText(item.getEffectList().get(i).getEffectName());
            // Each tag stays on a single line of at most 5 ems at text size 12, which keeps the
            // strip compact.
            textView.setMaxEms(5);
            textView.setTextSize(12);
            textView.setSingleLine();
            // Only the first tag is green, and the rest use the blue colour and background.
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
            intent.putExtra("shopId", item.getId());
            intent.setClass(mContext, ShopDetailActivity.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * Scales by the screen density and adds 0.5 before the int cast, which rounds positive
     * results. For example, 8 dp at density 1.5 gives 12.5, which becomes 12.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }
}
