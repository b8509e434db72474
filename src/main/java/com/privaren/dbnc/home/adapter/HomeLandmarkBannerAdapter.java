/*
 * Supplies the pages of an image banner. Each page is one CircularImage that fills the banner and
 * is centre-cropped, and its icon URL is loaded through the shared image helper. The Context used
 * for loading is taken from the parent when a holder is created, and it is reused when pages are
 * bound.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.view.CircularImage;
import com.privaren.dbnc.home.bean.HomeInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 地标轮播图适配器。
 */
public class HomeLandmarkBannerAdapter extends BannerAdapter<HomeInfoBean.Data.Rotation, HomeLandmarkBannerAdapter.BannerViewHolder> {


    /**
     * Set in onCreateHolder and read in onBindView. Binding a holder always follows its creation,
     * so the field is set by then.
     */
    Context context;

    public HomeLandmarkBannerAdapter(List<HomeInfoBean.Data.Rotation> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The page view fills its parent in both directions and is centre-cropped, so icons of any
        // aspect ratio cover the whole page.
        ImageView imageView = new CircularImage(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeInfoBean.Data.Rotation data, int position, int size) {
        IHelper.ob().load(ImgC.New(context).url(data.getIcon()).fit().view(holder.imageView));
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
