/*
 * Feeds banner images to a carousel: each page is a circular image view that fills its parent with
 * centre cropping, and binding loads the page's image URL into it. The Context for image loading
 * is captured when a holder is created and reused when binding, so binding relies on creation
 * having run first.
 */
package com.privaren.dbnc.server.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.view.CircularImage;
import com.privaren.dbnc.server.bean.ServerStudyBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ServerProductionBannerAdapter extends BannerAdapter<ServerStudyBannerBean.Data, ServerProductionBannerAdapter.BannerViewHolder> {
    /**
     * Set in onCreateHolder and null until then; onBindView passes it to ImgC.New.
     */
    Context context;
    public ServerProductionBannerAdapter(List<ServerStudyBannerBean.Data> datas) {
        super(datas);
    }
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
    @Override
    public void onBindView(BannerViewHolder holder, ServerStudyBannerBean.Data data, int position, int size) {
        IHelper.ob().load(ImgC.New(context).url(data.getImage()).fit().view(holder.imageView));
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        CircularImage image = new CircularImage(parent.getContext());
        // MATCH_PARENT on both axes lets the image take the whole banner page, and CENTER_CROP
        // fills that page without distortion by cutting off the overflow.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(image);
    }
}
