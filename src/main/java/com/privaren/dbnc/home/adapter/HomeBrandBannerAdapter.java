/*
 * A banner adapter for brand pictures in which every page is a CircularImage built in code rather
 * than inflated from a layout. onCreateHolder sizes the image to fill the parent and crops it to
 * the center. onBindView loads each bean's pic URL into it using the context captured when the
 * holder was created.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.view.CircularImage;
import com.privaren.dbnc.home.bean.HomeBrandBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBrandBannerAdapter extends BannerAdapter<HomeBrandBannerBean.Data, HomeBrandBannerAdapter.BannerViewHolder> {
    /**
     * Set in onCreateHolder; onBindView depends on it, so a holder must be created before any
     * bind, which RecyclerView does.
     */
    Context context;

    public HomeBrandBannerAdapter(List<HomeBrandBannerBean.Data> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        CircularImage imageView = new CircularImage(parent.getContext());
        // MATCH_PARENT in both directions plus CENTER_CROP makes each picture fill the whole
        // banner page, cropping whatever overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }
    @Override
    public void onBindView(BannerViewHolder holder, HomeBrandBannerBean.Data data, int position, int size) {
        IHelper.ob().load(ImgC.New(context).url(data.getPic())
                .fit()
                .view(holder.imageView));
    }

    /**
     * Static and holding only the image view, since all per-item data is applied in onBindView.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
