/*
 * A banner adapter that shows each BannerBean as either a still image or an auto-playing video,
 * chosen by the bean's own view type. getItemViewType reads that type, onCreateHolder builds the
 * matching holder, and onBindView loads the image or restarts the video player with the bean's
 * URL. The parent's context is captured when a holder is created, and the video holder's
 * controller reads it in its constructor. A state listener set through
 * setSimpleOnStateChangeListener is attached to video players as they are bound.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.privaren.dbnc.R;
import com.privaren.dbnc.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;

public class BaseBannerAdapter extends BannerAdapter<BannerBean,RecyclerView.ViewHolder> {

    /**
     * Context of the banner's parent, set in onCreateHolder and read later by image loading and by
     * VideoHolder's constructor.
     */
    private Context mContext;
    private ViewGroup mListView;
    /**
     * Optional listener handed to each video player at bind time; null means players get none.
     */
    private VideoView.OnStateChangeListener simpleOnStateChangeListener;

    public BaseBannerAdapter(List<BannerBean> mData) {
        super(mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        mListView = parent;
        mContext = parent.getContext();
        // View type 1 gives an image holder and 2 gives a video holder; any other value also falls
        // back to an image holder.
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.adapter_banner_image));
            case 2:
                // mContext is assigned above before this runs, which VideoHolder's constructor
                // needs for its controller components.
                return new VideoHolder(BannerUtils.getView(parent, R.layout.adapter_banner_video));
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.adapter_banner_image));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
        // The switch uses the holder's own view type, which getItemViewType took from the bean, so
        // the casts below match the holder onCreateHolder built.
        switch (holder.getItemViewType()){
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                IHelper.ob().load(ImgC.New(mContext).url(data.getShowUrl())
                        .fit()
                        .view(imageHolder.imageView));
                break;
            case 2:
                VideoHolder mVideoHolder = (VideoHolder) holder;
                mVideoHolder.mVideoView.setLooping(false);
                mVideoHolder.mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
                // Only players bound after the listener is set receive it, so call
                // setSimpleOnStateChangeListener before the banner binds its items.
                if (simpleOnStateChangeListener != null) {
                    mVideoHolder.mVideoView.addOnStateChangeListener(simpleOnStateChangeListener);
                }
                // A recycled holder may still be playing an earlier item, so the player is
                // released before the new URL is set and playback starts.
                mVideoHolder.mVideoView.release();
                mVideoHolder.mVideoView.setUrl(data.getShowUrl());
                mVideoHolder.mVideoView.start();
                break;
        }
    }

    /**
     * 设置事件监听
     */
    public void setSimpleOnStateChangeListener(VideoView.OnStateChangeListener simpleOnStateChangeListener) {
        this.simpleOnStateChangeListener = simpleOnStateChangeListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The banner position is mapped to a data index before looking up the bean, so the type
        // comes from the item actually shown at that position.
        return getData(getRealPosition(position)).getViewType();
    }

    /**
     * 图片布局
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageHolder(View itemView) {
            super(itemView);
            // The root of adapter_banner_image is cast directly, so that layout's root must be an
            // ImageView.
            this.imageView = (ImageView) itemView;
            itemView.setTag(this);
        }
    }


    /**
     * 视频布局
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public StandardVideoController mController;
        public VideoView mVideoView;

        public VideoHolder(View view) {
            super(view);
            this.mVideoView = view.findViewById(R.id.banner_video_view);
            // The controller gets completion, error and prepare overlays and is then attached to
            // the player found in the layout.
            this.mController = new StandardVideoController(mContext);
            this.mController.addControlComponent(new CompleteView(mContext));
            this.mController.addControlComponent(new ErrorView(mContext));
            this.mController.addControlComponent(new PrepareView(mContext));
            mVideoView.setVideoController(mController);
            itemView.setTag(this);
        }
    }

}
