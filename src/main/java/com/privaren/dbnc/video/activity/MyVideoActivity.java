/*
 * Shows the current user's videos in a three-column grid with paging on load-more, a record
 * button, and a header built from intent extras for name, title and avatar. getListData derives
 * the page to request from the adapter's item count, so the first load and every load-more go
 * through the same method; pull-to-refresh is disabled. TiktokBean objects posted on the
 * LiveEventBus key "sort_video_submit", as SortVideoSubmitActivity does after a successful upload,
 * are inserted at the top while this activity is observing. Tapping an item serializes the whole
 * list to JSON and opens TiktokActivity at that position.
 */
package com.privaren.dbnc.video.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.BaseActivity;
import com.example.base.view.WrapGridLayoutManager;
import com.example.base.view.XToast;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityMyVideoBinding;
import com.privaren.dbnc.video.adapter.VideoListAdapter;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.privaren.dbnc.video.bean.UserVideoListBean;
import com.privaren.dbnc.video.tiktok.TiktokActivity;
import com.video.record.ui.VideoCameraActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MyVideoActivity extends BaseActivity<ActivityMyVideoBinding> implements VideoListAdapter.onVideoSelectClickListener {
    /**
     * Extras keys the caller uses to pass the header's name, title and avatar URL.
     */
    public static final String USER_NAME = "user_name";
    public static final String USER_TITLE = "user_title";
    public static final String USER_AVATAR = "user_avatar";
    private VideoListAdapter videoListAdapter = null;
    private String mName, mTitle, mAvatar;
    private Gson gson;
    /**
     * mPageNum is recomputed from the item count before every request; mPageSize stays at 12 and
     * is sent with each request.
     */
    private int mPageNum = 1, mPageSize = 12;

    @Override
    protected ActivityMyVideoBinding getViewBinding() {
        return ActivityMyVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mViewBind.videoToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initActivity() {
        mName = getIntent().getStringExtra(USER_NAME);
        mTitle = getIntent().getStringExtra(USER_TITLE);
        mAvatar = getIntent().getStringExtra(USER_AVATAR);
        gson = new Gson();
        mViewBind.videoToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.videoToolbar.setNavigationOnClickListener(view -> finish());
        videoListAdapter = new VideoListAdapter(this);
        videoListAdapter.setOnVideoSelectClickListener(this);
        // The footer shows a loading animation. Because refresh is disabled, only load-more
        // triggers getListData after the initial call, and the list stays interactive while
        // loading.
        mViewBind.myVideoSmartRefresh.setRefreshFooter(new BallPulseFooter(this));
        mViewBind.myVideoSmartRefresh.setEnableRefresh(false);
        mViewBind.myVideoSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.myVideoSmartRefresh.setOnLoadMoreListener(refreshLayout -> getListData());
        ((SimpleItemAnimator) Objects.requireNonNull(mViewBind.myVideoRecycle.getItemAnimator())).setSupportsChangeAnimations(false);
        mViewBind.myVideoRecycle.setLayoutManager(new WrapGridLayoutManager(this, 3));
        mViewBind.myVideoRecycle.setAdapter(videoListAdapter);
        // Recording needs storage, camera and audio together, and VideoCameraActivity opens only
        // when all of them are granted.
        mViewBind.myVideoRecord.setOnClickListener(view -> XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .permission(Permission.CAMERA)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                     if (allGranted) {
                        Intent intent = new Intent(MyVideoActivity.this, VideoCameraActivity.class);
                        startActivity(intent);
                         } else {
                                 XToast.showToast("权限被拒绝");
                     }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(MyVideoActivity.this, permissions);
                        }
                    }
        }));
        // The name is prefixed with @; a missing extra makes the concatenation show "@null".
        mViewBind.myVideoName.setText("@" + mName);
        // The title line is hidden when the title is null or empty, and a null title is set as
        // empty text.
        if (TextUtils.isEmpty(mTitle)) {
            mViewBind.myVideoTitle.setVisibility(View.GONE);
        } else {
            mViewBind.myVideoTitle.setVisibility(View.VISIBLE);
        }
        mViewBind.myVideoTitle.setText(mTitle == null ? "" : mTitle);
        // The avatar uses head_portrait both while loading and when the URL is missing or fails.
        IHelper.ob().load(ImgC.New(this).error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait).url(mAvatar).fit().view(mViewBind.myVideoAvatar));
        // Clearing first makes getListData see zero items, so the first request is for page 1 and
        // replaces the list.
        videoListAdapter.getDataLists().clear();
        getListData();

        // The observer is tied to this activity's lifecycle; each posted bean is inserted at
        // position 0 without a new request.
        LiveEventBus.get("sort_video_submit", TiktokBean.class).observe(this, bean -> {
            Log.i("===========", "LiveEventBus: " + bean);
            videoListAdapter.addDataNotifyItem(0, bean);
        });
    }

    /**
     * The next page is the one that holds the item after those already shown. With a page size of
     * 12, 24 items give 24/12+1 = 3, and 25 items give 3 as well, of which the first item is
     * already shown and skipped. An empty list always starts at page 1, which replaces the list.
     */
    private void getListData() {
        int size = videoListAdapter.getItemCount();
        if (size > 0) {
            mPageNum = size / mPageSize + 1;
        } else {
            mPageNum = 1;
        }
        // shown is the number of items of the requested page already in the list. With 25 items,
        // page 3 is requested and shown = 25 % 12 = 1, so record 0 of that page is skipped.
        int shown = mPageNum == 1 ? 0 : size % mPageSize;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        HttpHelper.ob().post(Config.MY_VIDEO_LIST, params, new HttpCallback<UserVideoListBean>() {

            @Override
            public void onSuccess(UserVideoListBean bean) {
                if (bean.getCode() == 200) {
                    List<TiktokBean> list = new ArrayList<>();
                    // The loop starts at shown, so records of a partly displayed page are not
                    // added twice; a page shorter than shown adds nothing.
                    for (int i = shown; i < bean.getData().getRecords().size(); i++) {
                        UserVideoListBean.Data.Records records = bean.getData().getRecords().get(i);
                        TiktokBean tiktokBean = new TiktokBean();
                        tiktokBean.setId(records.getId());
                        tiktokBean.setMemberId(records.getMemberId());
                        tiktokBean.setAuthorImgUrl(records.getMemberIcon());
                        tiktokBean.setAuthorName(records.getMemberNickname());
                        // The cover image comes from the same videoDowmloadUrl field that is also
                        // stored as the download URL.
                        tiktokBean.setCoverImgUrl(records.getVideoDowmloadUrl());
                        tiktokBean.setVideoPlayUrl(records.getVideoPlayUrl());
                        tiktokBean.setIsLike(records.getGive());
                        tiktokBean.setLikeCount(records.getLikeCount());
                        tiktokBean.setCommentCount(records.getCommentCount());
                        tiktokBean.setVideoDownloadUrl(records.getVideoDowmloadUrl());
                        list.add(tiktokBean);
                    }
                    // Page 1 replaces the adapter's data, while later pages are appended after the
                    // existing items.
                    if (mPageNum == 1) {
                        videoListAdapter.upDataNotifyAll(list);
                    } else {
                        videoListAdapter.addDataNotifyItem(list);
                    }
                } else {
                    XToast.error(bean.getMsg());
                }
                // finishLoadMore runs after a success, a non-200 code and a network failure alike,
                // so the footer never keeps spinning.
                mViewBind.myVideoSmartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                mViewBind.myVideoSmartRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onItemClick(TiktokBean item, int position) {
        // The bounds check guards against a position that is no longer in the adapter.
        // TiktokActivity receives the member id, the position and the whole list as JSON.
        if (videoListAdapter.getItemCount() > position) {
            String json = gson.toJson(videoListAdapter.getDataLists());
            Intent intent = new Intent();
            intent.putExtra("user_id", item.getMemberId());
            intent.putExtra("user_position", position);
            intent.putExtra("user_json", json);
            intent.setClass(this, TiktokActivity.class);
            startActivity(intent);
        }
    }
}
