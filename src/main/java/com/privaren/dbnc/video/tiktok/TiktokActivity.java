/*
 * Shows a vertical paged feed of one user's videos and plays the selected page with a single
 * VideoView that is moved into whichever page becomes current. The starting list arrives as JSON
 * in the intent, and the first page to show arrives as an index. Further pages load from the
 * server when the refresh layout asks for more. A page change posts startPlay, which finds the
 * bound item view among the pager's RecyclerView children, moves the player there, sets its URL
 * through the preload manager and starts it. A state listener restarts the current page when
 * buffering ends with no progress, and lifecycle callbacks pause, resume and release the player.
 */
package com.privaren.dbnc.video.tiktok;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityTiktokBinding;
import com.privaren.dbnc.video.DKVideoRenderViewFactory;
import com.privaren.dbnc.video.VideoCommentDialog;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.privaren.dbnc.video.bean.UserVideoListBean;
import com.privaren.dbnc.video.tiktok.cache.PreloadManager;
import com.privaren.dbnc.video.tiktok.view.TikTokController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class TiktokActivity extends BaseActivity<ActivityTiktokBinding> {
    /**
     * These are the intent extra keys for the JSON video list, the member id used for paging and
     * the index of the page to open first.
     */
    public static final String USER_JSON = "user_json";
    public static final String USER_ID = "user_id";
    public static final String USER_POSITION = "user_position";
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Position of the page holding the player. startPlay sets it, and onPageSelected skips a page
     * equal to it.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    private RecyclerView mViewPagerImpl;
    private TiktokAdapter mTiktokAdapter;
    private List<TiktokBean> tiktokBeans = new ArrayList<>();
    /**
     * Recomputed from the list size before each request, so the starting 1 is only a default.
     */
    private int mPageNum = 1;
    private int mPageSize = 12;
    private String userID;
    private int startPosition;


    @Override
    protected ActivityTiktokBinding getViewBinding() {
        return ActivityTiktokBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        userID = getIntent().getStringExtra(USER_ID);
        startPosition = getIntent().getIntExtra(USER_POSITION, 0);
        Log.i("============", "onItemClick: " + startPosition + " item " + userID);
        String userJson = getIntent().getStringExtra(USER_JSON);
        // Gson builds the list from the JSON extra. The adapter is later created on this same list
        // object, so later additions appear in it once notified.
        tiktokBeans = new Gson().fromJson(userJson, new TypeToken<List<TiktokBean>>() {
        }.getType());
        initToolBar();
        initViewPager();
        initVideoView();
        initListener();
        mTiktokAdapter.notifyItemRangeChanged(0, tiktokBeans.size());
        // Playback starts on entry only when the start index lies inside the list.
        if (tiktokBeans.size() > startPosition) {
            // Posted so it runs after the pending layout work, when page views can exist for
            // startPlay to search.
            mViewBind.tiktokViewPager.post(() -> {
                // When startPlay finds the page it sets mCurPos to startPosition. The onPageSelected
                // fired by setCurrentItem then returns early instead of starting the same video
                // again.
                startPlay(startPosition);
                mViewBind.tiktokViewPager.setCurrentItem(startPosition, false);
            });
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.tiktok_bar)
                .init();
    }

    /**
     * 标题栏顶部留出状态栏的高度
     */
    private void initToolBar() {
        // The new full-size params replace any set in XML, and their top margin is the status bar
        // height. They assume the parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        mViewBind.tiktokRelative.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        // Four pages on each side stay built, so neighbouring pages are bound before the user
        // reaches them, and binding queues their preloading.
        mViewBind.tiktokViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new TiktokAdapter(tiktokBeans);
        mViewBind.tiktokViewPager.setAdapter(mTiktokAdapter);
        mViewBind.tiktokViewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mViewBind.tiktokViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        /**
         * ViewPager2下获得RecyclerView的方法
         */
        mViewPagerImpl = (RecyclerView) mViewBind.tiktokViewPager.getChildAt(0);

        mViewBind.tiktokRefresh.setRefreshFooter(new BallPulseFooter(this));
        // Only load-more is enabled. Content stays scrollable while a page loads.
        mViewBind.tiktokRefresh.setEnableRefresh(false);
        mViewBind.tiktokRefresh.setDisableContentWhenLoading(false);
        mViewBind.tiktokRefresh.setOnLoadMoreListener(refreshLayout -> {
            getTiktokData();

        });
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Looping replays the current video instead of stopping at its end.
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(DKVideoRenderViewFactory.create());

        mVideoView.addOnStateChangeListener(mSimpleOnStateChangeListener);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
        // Same shared instance the adapter uses to queue URLs on bind, which startPlay later
        // resolves into play URLs.
        mPreloadManager = PreloadManager.getInstance(this);
    }

    private void initListener() {
        mViewBind.tiktokBackBtn.setOnClickListener(v -> finish());
        // The dialog takes the video id from the list at the tapped position, not from the bean
        // passed in.
        mTiktokAdapter.setOnCommentTiktok((bean, position) -> VideoCommentDialog.newInstance(tiktokBeans.get(position).getId()).show(getSupportFragmentManager(), "VideoActivityCommentDialog"));
    }

    private void getTiktokData() {
        int itemCount = tiktokBeans.size();
        // This is the next page number from the loaded count with page size 12, the size
        // MyVideoActivity and VideoProfileActivity load the list with. 0 items gives 1, 12 gives 2,
        // 24 gives 3, and 18 gives 2, whose first six items are shown already and skipped.
        mPageNum = itemCount / mPageSize + 1;
        // Captured before the request, so onSuccess skips this many records even if the list grows
        // in the meantime.
        int shown = itemCount % mPageSize;

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        map.put("memberId", userID);
        HttpHelper.ob().post(Config.OTHER_USER_VIDEO_LIST, map, new HttpCallback<UserVideoListBean>() {
            @Override
            public void onFailed(String errorMessage) {
                // A failure only stops the footer animation, leaving the list unchanged.
                mViewBind.tiktokRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(UserVideoListBean userVideoListBean) {
                if (userVideoListBean.getCode() == 200) {
                    // New items go at the end. With 12 items and 12 new records, the inserted
                    // range starts at 12 and holds 12 items.
                    int startPoint = tiktokBeans.size();
                    // Each record after the first shown ones is copied field by field into a new
                    // TiktokBean. A page with no more than shown records adds nothing.
                    for (int i = shown; i < userVideoListBean.getData().getRecords().size(); i++) {
                        UserVideoListBean.Data.Records records = userVideoListBean.getData().getRecords().get(i);
                        TiktokBean bean = new TiktokBean();
                        bean.setId(records.getId());
                        bean.setMemberId(records.getMemberId());
                        // The adapter reads this flag as 0 for not liked and any other value for
                        // liked.
                        bean.setIsLike(records.getGive());
                        bean.setAuthorName(records.getMemberNickname());
                        bean.setTitle(records.getTitle());
                        bean.setAuthorImgUrl(records.getMemberIcon());
                        bean.setVideoPlayUrl(records.getVideoPlayUrl());
                        bean.setLikeCount(records.getLikeCount());
                        bean.setCommentCount(records.getCommentCount());
                        // The adapter loads this download URL as the page's thumbnail image.
                        bean.setVideoDownloadUrl(records.getVideoDowmloadUrl());
                        tiktokBeans.add(bean);
                    }
                    mTiktokAdapter.notifyItemRangeInserted(startPoint, tiktokBeans.size() - startPoint);
                } else {
                    XToast.error(userVideoListBean.getMsg());
                }
                // Runs for both result codes, so the footer stops loading after any successful
                // reply.
                mViewBind.tiktokRefresh.finishLoadMore();
            }
        });
    }

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // mCurItem is the page current when the last drag began. mIsReverseScroll records whether
        // scrolling went to a lower position than that.
        private int mCurItem;
        private boolean mIsReverseScroll;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (position == mCurItem) {
                return;
            }
            // Dragging back from page 3 reports position 2 and sets the flag. Dragging forward
            // keeps reporting 3 and returns early, so the flag keeps its last value.
            mIsReverseScroll = position < mCurItem;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position == mCurPos) return;
            // Only a different page starts playback. The start is posted so it runs after the
            // pager finishes handling the selection.
            mViewBind.tiktokViewPager.post(() -> startPlay(position));
            L.i("onPageSelected " + position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Snapshot taken as the drag begins, before the current item changes.
                mCurItem = mViewBind.tiktokViewPager.getCurrentItem();
            }
            L.i("onPageScrollStateChanged: " + state + " mCurItem " + mCurItem + " mIsReverseScroll " + mIsReverseScroll);
        }
    };

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        //调用View的getChildAt(int index)来实现
        int count = mViewPagerImpl.getChildCount();
        // Only attached item views are searched. If no view is bound to the position, the loop
        // ends and nothing changes, mCurPos included.
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            // The holder is found through the tag its constructor sets on the item view.
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            // mPosition is written at bind time, so a recycled view matches the position it was
            // last bound to.
            if (viewHolder.mPosition != position) continue;

            // The single player is released and removed from its old page before joining the new
            // one, since a view can have only one parent.
            mVideoView.release();
            removeViewFormParent(mVideoView);

            TiktokBean tiktokBean = tiktokBeans.get(position);
            //通过预加载管理器获取播放地址
            String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideoPlayUrl());
            L.i("startPlay: isPreloaded position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);

            //将控制器添加到视图View里。
            mController.addControlComponent(viewHolder.mTikTokView, true);
            //将视图View添加到container里。
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            // Recorded only after the player starts on a page that was found.
            mCurPos = position;
            break;
        }
    }

    /**
     * 监听播放器关键状态的监听器
     */
    private VideoView.OnStateChangeListener mSimpleOnStateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            L.i("onPlayerStateChanged: " + playerState);
        }

        /**
         * 缓冲结束后仍没有任何播放进度时，重新播放当前视频。
         * @param playState 播放器状态
         */
        @Override
        public void onPlayStateChanged(int playState) {
            // Restarts the current page when the player reports STATE_BUFFERED with no position,
            // no buffered data and zero TCP speed.
            if (playState == VideoView.STATE_BUFFERED
                    && mVideoView.getCurrentPosition() == 0
                    && mVideoView.getBufferedPercentage() == 0
                    && mVideoView.getTcpSpeed() == 0) {
                // Posted rather than called directly, so startPlay's release and restart run after
                // this listener call returns.
                mViewBind.tiktokViewPager.post(() -> startPlay(mCurPos));
            }
        }
    };

    /**
     * 获取状态栏的高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // The height is looked up by name in the platform's resources. When no such resource id
        // exists, 0 is returned.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 将视图从其父布局中移除。
     */
    public void removeViewFormParent(View v){
        if (v == null){
            return;
        }
        ViewParent parent = v.getParent();
        // Only a FrameLayout parent is handled. startPlay adds the player to a page's FrameLayout
        // container.
        if (parent instanceof FrameLayout){
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("=============", "onResume: ");
        // The controller is set on the player again before the playback paused in onPause resumes.
        mVideoView.setVideoController(mController);
        if (mVideoView != null) mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 当activity进行生命周期切换时，调用VideoView的pause()将播放的视频暂停
         */
        Log.i("=============", "onPause: ");
        if (mVideoView != null) mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the list also empties the adapter's view of it, since both share one list
        // object.
        if (mVideoView != null) mVideoView.release();
        mViewPagerImpl = null;
        tiktokBeans.clear();
        tiktokBeans = null;
    }
}
