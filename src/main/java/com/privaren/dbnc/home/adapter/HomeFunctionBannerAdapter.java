/*
 * A banner adapter for the function carousel, with one CircularImage per page built in code.
 * onCreateHolder sizes it to fill the parent and crops it to the center. onBindView loads each
 * Rotation's icon URL into it using the context stored at holder creation, so creation must come
 * before binding.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.view.CircularImage;
import com.privaren.dbnc.home.bean.HomeFunctionInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeFunctionBannerAdapter extends BannerAdapter<HomeFunctionInfoBean.Data.Rotation, HomeFunctionBannerAdapter.BannerViewHolder> {
    /**
     * Captured from the parent in onCreateHolder and reused by every later bind.
     */
    Context context;

    public HomeFunctionBannerAdapter(List<HomeFunctionInfoBean.Data.Rotation> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        CircularImage imageView = new CircularImage(parent.getContext());
        // Full-size layout plus CENTER_CROP lets each icon cover the page, trimming edges that do
        // not fit the aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }
    @Override
    public void onBindView(BannerViewHolder holder, HomeFunctionInfoBean.Data.Rotation data, int position, int size) {
        // The icon URL, not a separate picture field, is what each carousel page shows.
        IHelper.ob().load(ImgC.New(context).url(data.getIcon())
                .fit()
                .view(holder.imageView));
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
