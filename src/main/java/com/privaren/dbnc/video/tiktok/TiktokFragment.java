/*
 * Shows a vertically paged video feed, loading it from the ALL_VIDEO endpoint page by page and
 * playing one item at a time in a single shared VideoView. Each page selection posts startPlay,
 * which takes that player out of its previous cell, gives it the item's URL through PreloadManager
 * and puts it into the visible cell, then records mCurPos. The video list is passed by reference
 * to a TiktokRecycleDrawer. That drawer appends pages to the same list and calls loadAddData and
 * onItemClick back here, so the pager's adapter and the playing item follow its changes. initView
 * must run its init steps in order, because later steps use the adapter and player that earlier
 * steps create.
 */
package com.privaren.dbnc.video.tiktok;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentTiktokBinding;
import com.privaren.dbnc.video.DKVideoRenderViewFactory;
import com.privaren.dbnc.video.VideoCommentDialog;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.privaren.dbnc.video.bean.UserVideoListBean;
import com.privaren.dbnc.video.live.LiveDKVideoActivity;
import com.privaren.dbnc.video.tiktok.cache.PreloadManager;
import com.privaren.dbnc.video.tiktok.view.TikTokController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class TiktokFragment extends BaseFragment<FragmentTiktokBinding> implements TiktokRecycleDrawer.onDataChangeListener {
    private RecyclerView mViewPagerImpl;
    /**
     * Adapter position of the item that holds mVideoView, set only when startPlay finds a matching
     * cell. It starts at 0, so selecting page 0 by paging is skipped, and the first load calls
     * startPlay(0) directly instead.
     */
    private int mCurPos;
    private List<TiktokBean> mVideoList = new ArrayList<>();
    private VideoView mVideoView;
    private TiktokAdapter mTiktokAdapter;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    private TiktokRecycleDrawer tiktokRecycleDrawer;
    private BasePopupView tiktokRecycleDrawerPopup;
    /**
     * getTiktokData recomputes this from the list size before each request, so the starting value
     * of 1 is always overwritten.
     */
    private int mPageNum=1;
    private int mPageSize=10;
    /**
     * Total count string from the last successful response, passed to the drawer for its title;
     * null until the first page arrives.
     */
    private String mTotal;

    @Override
    protected FragmentTiktokBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentTiktokBinding.inflate(inflater,container,attachToRoot);
    }


    @Override
    public void initImmersionBar() {
           ImmersionBar.with(this).statusBarColor(R.color.tiktok_bar).init();
    }

    @Override
    protected void initView() {
        initToolBar();
        initViewPager();
        initVideoView();
        initListener();
        mPageNum = 1;
        getTiktokData();
    }

    private void initToolBar(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin of the status bar height keeps the content below the status bar that
        // initImmersionBar colours.
        layoutParams.setMargins(0, getStatusBarHeight(),0, 0);
        mViewBind.tiktokFragmentRelative.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        // Keeping 4 pages on each side bound makes the neighbours of the current page children of
        // mViewPagerImpl, which is where startPlay searches for cells.
        mViewBind.tiktokFragmentViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new TiktokAdapter( mVideoList);
        mViewBind.tiktokFragmentViewPager.setAdapter(mTiktokAdapter);
        mViewBind.tiktokFragmentViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewBind.tiktokFragmentViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        // ViewPager2 holds its pages in an internal RecyclerView as its first child; startPlay
        // walks that view's children to find the cell for a position.
        mViewPagerImpl = (RecyclerView) mViewBind.tiktokFragmentViewPager.getChildAt(0);
        mViewBind.tiktokFragmentRefresh.setRefreshFooter(new BallPulseFooter(mContext));
        // Only load-more is enabled, so the feed only grows and is never reloaded from page 1
        // here.
        mViewBind.tiktokFragmentRefresh.setEnableRefresh(false);
        mViewBind.tiktokFragmentRefresh.setDisableContentWhenLoading(false);
        mViewBind.tiktokFragmentRefresh.setOnLoadMoreListener(refreshLayout ->  getTiktokData());
    }

    private void initVideoView() {
        mVideoView = new VideoView(mContext);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(DKVideoRenderViewFactory.create());
        mVideoView.addOnStateChangeListener(simpleOnStateChangeListener);
        mController = new TikTokController(mContext);
        mVideoView.setVideoController(mController);
        mPreloadManager = PreloadManager.getInstance(mContext);
    }

    private void initListener() {
        mViewBind.tiktokFragmentLiveBtn.setOnClickListener(view ->
                startLive("rtmp://live.streaming.example/a/a?auth_key=YOUR_AUTH_KEY")
        );

        mViewBind.tiktokFragmentListBtn.setOnClickListener(view ->
        {
            // A new drawer is built on each click with the current list object and total. Because
            // the list is shared, items the drawer loads end up in this pager once loadAddData
            // notifies the adapter.
            tiktokRecycleDrawer = new TiktokRecycleDrawer(requireContext(), mVideoList, mTotal);
            tiktokRecycleDrawer.setOnDataChangeListener(TiktokFragment.this);
            tiktokRecycleDrawerPopup = new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .popupPosition(PopupPosition.Right)
                    .isViewMode(true)
                    .asCustom(tiktokRecycleDrawer)
                    .show();
        });

        // The dialog opens only when isLoginCode returns true, and the video id is read from
        // mVideoList at the clicked position.
        mTiktokAdapter.setOnCommentTiktok((bean, position) -> {
            if (isLoginCode()) {
                VideoCommentDialog.newInstance(mVideoList.get(position).getId())
                        .show(getChildFragmentManager(), "VideoCommentDialog");
            }
        });
    }

    /**
     * Appends the next page to mVideoList. The page number is derived from the list size, so items
     * added through the drawer also advance it. For example, 20 items with a page size of 10 gives
     * page 3, and 25 items also give page 3, whose first five items are shown already and skipped.
     */
    private void getTiktokData() {
        int vSize = mVideoList.size();
        if (vSize > 0){
            mPageNum = vSize / mPageSize + 1;
        }else {
            mPageNum = 1;
        }
        // Taken before the request, so the callback skips by the list size at request time. For
        // example, 25 items gives 5 records to skip.
        int shown = vSize % mPageSize;
        HashMap<String,Object> params = new HashMap<>();
        params.put("pageNum",mPageNum);
        params.put("pageSize",mPageSize);
        HttpHelper.ob().post(Config.ALL_VIDEO, params, new HttpCallback<UserVideoListBean>(){
            @Override
            public void onFailed(String error) {
                // A failure only ends the footer animation and leaves the list unchanged, so the
                // next load-more asks for the same page again.
                mViewBind.tiktokFragmentRefresh.finishLoadMore();

            }

            @Override
            public void onSuccess(UserVideoListBean bean) {
                if (bean.getCode() == 200){
                    int startPoint = mVideoList.size();
                    mTotal = bean.getData().getTotal();
                    // If the page returns no more records than shown, nothing is added and the
                    // insert notification below covers zero items.
                    for (int i = shown; i < bean.getData().getRecords().size(); i++) {
                        UserVideoListBean.Data.Records tiktokResp = bean.getData().getRecords().get(i);
                        TiktokBean tiktokBean = new TiktokBean();
                        tiktokBean.setId(tiktokResp.getId());
                        tiktokBean.setMemberId(tiktokResp.getMemberId());
                        tiktokBean.setIsLike(tiktokResp.getGive());
                        tiktokBean.setLikeCount(tiktokResp.getLikeCount());
                        tiktokBean.setCommentCount(tiktokResp.getCommentCount());
                        tiktokBean.setAuthorName(tiktokResp.getMemberNickname());
                        tiktokBean.setTitle(tiktokResp.getTitle());
                        tiktokBean.setAuthorImgUrl(tiktokResp.getMemberIcon());
                        tiktokBean.setVideoPlayUrl(tiktokResp.getVideoPlayUrl());
                        tiktokBean.setVideoDownloadUrl(tiktokResp.getVideoDowmloadUrl());
                        mVideoList.add(tiktokBean);
                    }
                    mTiktokAdapter.notifyItemRangeInserted(startPoint, mVideoList.size() - startPoint);
                    // 如果是首次加载， 默认显示第一个
                    if (startPoint == 0) {
                        if (mVideoList.size() > 0) {
                            // startPlay can only find cells whose views are already children of
                            // mViewPagerImpl, so the first play runs 800 ms after the insert.
                            // Calling setCurrentItem after startPlay makes onPageSelected see
                            // mCurPos equal and return early.
                            mViewBind.tiktokFragmentViewPager.postDelayed(() -> {
                                startPlay(0);
                                mViewBind.tiktokFragmentViewPager.setCurrentItem(0, false);
                            }, 800);
                        }
                    }
                }else {
                    // A non-200 code shows the server message; the footer is still finished below.
                    XToast.error(bean.getMsg());
                }
                mViewBind.tiktokFragmentRefresh.finishLoadMore();
            }
        });
    }

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        private boolean mIsReverseScroll;
        private int mCurItem;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // mCurItem is the page that was current when dragging began. mIsReverseScroll is true
            // when moving toward a lower position and is only logged.
            if (position == mCurItem) {
                return;
            }
            mIsReverseScroll = position < mCurItem;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // This skips a restart when the selected page is already playing, as after the delayed
            // startPlay in the first load or a drawer click.
            if (position == mCurPos) return;
            // Posting runs startPlay after the pager's current layout pass rather than inside the
            // callback.
            mViewBind.tiktokFragmentViewPager.post(() -> {
                startPlay(position);
            });
            L.i("onPageSelected " + position);
        }


        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                mCurItem = mViewBind.tiktokFragmentViewPager.getCurrentItem();
            }
            L.i("onPageScrollStateChanged: " + state + " mCurItem " + mCurItem + " mIsReverseScroll " + mIsReverseScroll);
        }
    };

    private VideoView.OnStateChangeListener simpleOnStateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            L.i("onPlayerStateChanged: " + playerState);
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_IDLE:
                case VideoView.STATE_START_ABORT:
                case VideoView.STATE_PREPARING:
                case VideoView.STATE_PREPARED:
                case VideoView.STATE_PAUSED:
                case VideoView.STATE_BUFFERING:
                    break;
                case VideoView.STATE_PLAYING:
                    break;
                case VideoView.STATE_BUFFERED:
                    // A buffered state with zero position, zero buffered percentage and zero TCP
                    // speed means nothing has loaded, so the current item is started again. The
                    // return has the same effect as a break.
                    long position = mVideoView.getCurrentPosition();
                    // 没有任何进度与缓冲时重新播放当前视频
                    if (position == 0 && mVideoView.getBufferedPercentage() == 0 && mVideoView.getTcpSpeed() == 0) {
                        mViewBind.tiktokFragmentViewPager.post(() -> startPlay(mCurPos));
                    }
                    return;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                case VideoView.STATE_ERROR:
                    break;
            }
        }
    };

    /**
     * Opens LiveDKVideoActivity with the stream URL in the "streamingUrl" extra.
     */
    private void startLive(String streamingUrl) {
        Intent intent = new Intent(mContext, LiveDKVideoActivity.class);
        intent.putExtra("streamingUrl", streamingUrl);
        startActivity(intent);
    }

    /**
     * Each child's tag holds its ViewHolder, whose mPosition is compared with position. If no
     * attached child matches, nothing happens and mCurPos keeps its old value.
     */
    private void startPlay(int position) {

        //这里有两种方案获取
        //1.直接使用RecycleView.findViewHolderForAdapterPosition(position)获取ItemView
        //2.使用ContentView的下标来获取mCurItem 即已经显示在屏幕当中的ItemView
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mViewPagerImpl.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) view.getTag();
            L.i("startPlay:mViewPagerImpl itemView position: " + i);
            if (viewHolder.mPosition != position) {
                continue;
            }
            // The previous playback is released, and the player is removed from its old cell
            // before it is added to the new one, because a view can have only one parent.
            mVideoView.release();
            removeViewFormParent(mVideoView);
            TiktokBean videoBean = mVideoList.get(position);
            String playUrl = mPreloadManager.getPlayUrl(videoBean.getVideoPlayUrl());
            L.i("startPlay: isPreloaded position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 adds the player as the container's first child, so it is drawn beneath the
            // cell's other children.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    protected void onFragmentResume() {
        // The controller is attached again before playback resumes.
        mVideoView.setVideoController(mController);
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onFragmentPause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void loadAddData(List<TiktokBean> loadData) {
        int startPoint = mVideoList.size() - loadData.size();
        mTiktokAdapter.notifyItemRangeInserted(startPoint, loadData.size());
    }

    @Override
    public void onItemClick(TiktokBean tiktokBean,int position) {
        L.i("onItemClick: " + position);
        // The drawer is dismissed first. After 300 ms the item plays and the pager jumps to it;
        // the jump comes after startPlay so onPageSelected skips a second start.
        tiktokRecycleDrawerPopup.dismiss();
        mViewBind.tiktokFragmentViewPager.postDelayed(() -> {
            startPlay(position);
            mViewBind.tiktokFragmentViewPager.setCurrentItem(position, false);
        }, 300);
    }
}
