package com.privaren.dbnc.video.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.example.comment.view.InputTextMsgDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityLiveDkVideoBinding;
import com.privaren.dbnc.video.DKVideoRenderViewFactory;
import com.privaren.dbnc.video.bean.BulletChatBean;
import com.privaren.dbnc.video.bean.LiveBean;
import com.privaren.dbnc.video.bean.LiveListBean;
import com.privaren.dbnc.video.tiktok.view.TikTokController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * Watches live rooms as a vertical feed: one page per room of the live list, paged in by
 * load-more, with one shared VideoView moved into the page that is current and playing that
 * room's pull URL. The list button opens the other rooms in a side drawer, where a tap switches
 * room. The room playing is this device's push tag, so the chat lines that arrive are its own and
 * go into its page; a signed-in viewer writes to it with the page's comment button.
 */
public class LiveDKVideoActivity extends BaseActivity<ActivityLiveDkVideoBinding> implements LiveRecycleDrawer.onDataChangeListener {
    private VideoView mVideoView;
    private TikTokController mController;
    private RecyclerView mViewPagerImpl;
    private LiveAdapter mLiveAdapter;
    private List<LiveBean> mLiveBeans = new ArrayList<>();
    private BasePopupView mLiveRecycleDrawerPopup;
    // -1 until a room has started, so that the first page selection is never skipped.
    private int mCurPos = -1;
    // A position asked to play before its page was laid out; it starts when that page attaches.
    private int mPendingPos = -1;
    private int mPageNum = 1;
    private final int mPageSize = 12;
    private String mStreamingUrl;
    private CloudPushService mPushService;
    private InputTextMsgDialog mInputTextMsgDialog;
    private static Gson gson = new Gson();

    @Override
    protected ActivityLiveDkVideoBinding getViewBinding() {
        return ActivityLiveDkVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        // The stream the caller asked for; the feed opens on the room with this pull URL when the
        // first page has it.
        mStreamingUrl = getIntent().getStringExtra(Config.STREAMING_URL);
        mPushService = PushServiceFactory.getCloudPushService();
        initToolBar();
        initViewPager();
        initVideoView();
        initListener();
        getLiveData();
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
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        mViewBind.liveRelative.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        mViewBind.liveViewPager.setOffscreenPageLimit(4);
        mLiveAdapter = new LiveAdapter(mLiveBeans);
        mViewBind.liveViewPager.setAdapter(mLiveAdapter);
        mViewBind.liveViewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mViewBind.liveViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        // ViewPager2下获得RecyclerView
        mViewPagerImpl = (RecyclerView) mViewBind.liveViewPager.getChildAt(0);
        mViewPagerImpl.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                Object tag = view.getTag();
                if (mPendingPos >= 0 && tag instanceof LiveAdapter.ViewHolder
                        && ((LiveAdapter.ViewHolder) tag).mPosition == mPendingPos) {
                    int position = mPendingPos;
                    mViewBind.liveViewPager.post(() -> startPlay(position));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

        mViewBind.liveViewRefresh.setRefreshFooter(new BallPulseFooter(this));
        // Only load-more is used; pulling down does not refresh.
        mViewBind.liveViewRefresh.setEnableRefresh(false);
        mViewBind.liveViewRefresh.setDisableContentWhenLoading(false);
        mViewBind.liveViewRefresh.setOnLoadMoreListener(refreshLayout -> getLiveData());
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(DKVideoRenderViewFactory.create());
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initListener() {
        mViewBind.liveBackBtn.setOnClickListener(v -> finish());
        mViewBind.liveListBtn.setOnClickListener(v -> {
            // The drawer shares this list, so rooms it loads are appended here too. It is rebuilt
            // on every open and destroyed on dismiss.
            LiveRecycleDrawer liveRecycleDrawer = new LiveRecycleDrawer(this, mLiveBeans, String.valueOf(mLiveBeans.size()));
            liveRecycleDrawer.setOnDataChangeListener(this);
            mLiveRecycleDrawerPopup = new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .popupPosition(PopupPosition.Right)
                    .isViewMode(true)
                    .asCustom(liveRecycleDrawer)
                    .show();
        });
        mLiveAdapter.setOnCommentLive((liveBean, position) -> {
            if (mLiveAdapter.isLoginCode(this)) showInputTextMsgDialog(liveBean.getId());
        });
        LiveEventBus.get("bullet_chat_submit", String.class).observe(this, s -> {
            BulletChatBean bulletChatBean = gson.fromJson(s, BulletChatBean.class);
            LiveAdapter.ViewHolder holder = mCurPos < 0 ? null
                    : (LiveAdapter.ViewHolder) mViewPagerImpl.findViewHolderForAdapterPosition(mCurPos);
            if (bulletChatBean.getType().equals("2") && holder != null) {
                holder.mBulletChatAdapter.addDataNotifyItem(bulletChatBean);
                holder.mRecycle.scrollToPosition(holder.mBulletChatAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Sends the text written in the dialog to the room's chat, as the anchor's LivePushFragment does.
     */
    private void showInputTextMsgDialog(String roomId) {
        if (mInputTextMsgDialog != null) mInputTextMsgDialog.cancel();
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
        mInputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                LivePushFragment.sendBulletChat(roomId, msg);
            }

            @Override
            public void dismiss() {

            }
        });
        mInputTextMsgDialog.show();
    }

    /**
     * Binds the room on screen as this device's tag and unbinds the room left, so that only the
     * chat of the room on screen arrives.
     */
    private void bindRoomTag(String left, String room) {
        if (left != null && !left.equals(room)) {
            mPushService.unbindTag(CloudPushService.DEVICE_TARGET, new String[]{left}, null, mTagCallback);
        }
        if (room != null) mPushService.bindTag(CloudPushService.DEVICE_TARGET, new String[]{room}, null, mTagCallback);
    }

    private final CommonCallback mTagCallback = new CommonCallback() {
        @Override
        public void onSuccess(String s) {
            Log.i("MyMessageReceiver", "room tag " + s);
        }

        @Override
        public void onFailed(String errorCode, String errorMsg) {
            Log.e("MyMessageReceiver", "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
        }
    };

    /**
     * Appends the next page of live rooms. The page number comes from the number of rooms loaded,
     * as in LiveRecycleDrawer, so rooms the drawer loaded advance it too.
     */
    private void getLiveData() {
        int current = mLiveBeans.size();
        if (current > 0) {
            mPageNum = (current / mPageSize) + 1;
        } else {
            mPageNum = 1;
        }
        int shown = current % mPageSize;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        HttpHelper.ob().post(Config.ALI_LIVE_LIST, params, new HttpCallback<LiveListBean>() {
            @Override
            public void onSuccess(LiveListBean data) {
                if (data.getCode() == 200) {
                    int startPoint = mLiveBeans.size();
                    for (int i = shown; i < data.getData().getRecords().size(); i++) {
                        LiveListBean.Data.Records record = data.getData().getRecords().get(i);
                        LiveBean liveBean = new LiveBean();
                        liveBean.setId(record.getId());
                        liveBean.setAuthorName(record.getUsername());
                        liveBean.setTitle(record.getTitle());
                        liveBean.setAuthorImgUrl(record.getIcon());
                        liveBean.setLivePlayUrl(record.getPullLiveUrl());
                        liveBean.setLiveThumbUrl(record.getBgurl());
                        mLiveBeans.add(liveBean);
                    }
                    mLiveAdapter.notifyItemRangeInserted(startPoint, mLiveBeans.size() - startPoint);
                    // 首次加载，播放指定的直播间，没有则播放第一个
                    if (startPoint == 0 && mLiveBeans.size() > 0) {
                        int first = findRoom(mStreamingUrl);
                        mViewBind.liveViewPager.post(() -> {
                            startPlay(first);
                            mViewBind.liveViewPager.setCurrentItem(first, false);
                        });
                    }
                } else {
                    XToast.error(data.getMsg());
                }
                mViewBind.liveViewRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                mViewBind.liveViewRefresh.finishLoadMore();
            }
        });
    }

    /**
     * The position of the room whose pull URL is url, or 0 when there is none.
     */
    private int findRoom(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (int i = 0; i < mLiveBeans.size(); i++) {
                if (url.equals(mLiveBeans.get(i).getLivePlayUrl())) {
                    return i;
                }
            }
        }
        return 0;
    }

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Skips the room that is already playing, including the selection that follows
            // startPlay in a setCurrentItem call.
            if (position == mCurPos) return;
            mViewBind.liveViewPager.post(() -> startPlay(position));
            L.i("onPageSelected " + position);
        }
    };

    /**
     * 开始播放
     * <p>
     * Moves the shared VideoView into the attached page bound at position and plays that room. If
     * the page is not attached yet, it starts once it is.
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        if (mViewPagerImpl == null || position < 0 || position >= mLiveBeans.size()) return;
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            LiveAdapter.ViewHolder viewHolder = (LiveAdapter.ViewHolder) itemView.getTag();
            if (viewHolder == null || viewHolder.mPosition != position) continue;

            mPendingPos = -1;
            // Already playing in this page: a repeated request (page selection and attach both
            // asking) does not restart the stream.
            if (position == mCurPos && mVideoView.getParent() == viewHolder.mPlayerContainer) return;
            mVideoView.release();
            removeViewFormParent(mVideoView);

            LiveBean liveBean = mLiveBeans.get(position);
            L.i("startPlay: position: " + position + "  url: " + liveBean.getLivePlayUrl());
            mVideoView.setUrl(liveBean.getLivePlayUrl());
            mController.addControlComponent(viewHolder.mLiveView, true);
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            bindRoomTag(mCurPos < 0 ? null : mLiveBeans.get(mCurPos).getId(), liveBean.getId());
            mCurPos = position;
            return;
        }
        mPendingPos = position;
    }

    @Override
    public void loadAddData(List<LiveBean> data) {
        // The drawer has already appended data to the shared list.
        int startPoint = mLiveBeans.size() - data.size();
        mLiveAdapter.notifyItemRangeInserted(startPoint, data.size());
    }

    @Override
    public void onItemClick(LiveBean data, int position) {
        if (mLiveRecycleDrawerPopup != null) {
            mLiveRecycleDrawerPopup.dismiss();
        }
        // As on first load, startPlay precedes setCurrentItem so that onPageSelected finds the
        // room already playing.
        mViewBind.liveViewPager.postDelayed(() -> {
            startPlay(position);
            mViewBind.liveViewPager.setCurrentItem(position, false);
        }, 300);
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 将视图从其父布局中移除。
     */
    private void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.setVideoController(mController);
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) mVideoView.release();
        if (mCurPos >= 0) bindRoomTag(mLiveBeans.get(mCurPos).getId(), null);
        mViewPagerImpl = null;
    }
}
