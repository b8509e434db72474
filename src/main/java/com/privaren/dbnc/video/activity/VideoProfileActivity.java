/*
 * Shows one member's videos, whose id arrives as an intent extra, in a list that grows page by
 * page, with a header filled from the loaded items. initActivity wires the toolbar, the adapter
 * and the load-more footer, then calls getListData for the first page. Each load-more swipe calls
 * getListData again. It derives the page from the adapter's item count, posts the request and
 * converts each new record into a TiktokBean. A tap serializes the adapter's whole list to JSON
 * and starts TiktokActivity with it and the tapped position.
 */
package com.privaren.dbnc.video.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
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
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityVideoProfileBinding;
import com.privaren.dbnc.video.adapter.VideoListAdapter;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.privaren.dbnc.video.bean.UserVideoListBean;
import com.privaren.dbnc.video.tiktok.TiktokActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 视频主页
 */
public class VideoProfileActivity extends BaseActivity<ActivityVideoProfileBinding>
        implements VideoListAdapter.onVideoSelectClickListener {

    /**
     * Intent extra key for the member whose videos are listed. initActivity reads it and
     * getListData sends it as memberId, so a missing extra sends a null id.
     */
    public static final String USER_ID = "user_id";

    /**
     * Author fields are copied from the first item of the latest page that added items, and are
     * used only to fill the header views.
     */
    private String authorName;
    private String authorImgUrl;
    private String authorSex;
    private String authorContent;
    private String userID;

    /**
     * Page last requested. getListData recomputes it before every request, and the response
     * callback reads it to choose between replacing and appending.
     */
    private int mPageNum = 1;
    /**
     * Fixed page size; both the page number and the count of leading records to skip are derived
     * from it.
     */
    private int mPageSize = 12;

    private VideoListAdapter videoListAdapter;
    private Gson gson;

    @Override
    protected ActivityVideoProfileBinding getViewBinding() {
        return ActivityVideoProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBind.videoToolbar).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    protected void initActivity() {
        // Null if the caller left out the USER_ID extra.
        userID = getIntent().getStringExtra(USER_ID);
        gson = new Gson();

        mViewBind.videoToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.videoToolbar.setNavigationOnClickListener(view -> finish());
        mViewBind.videoToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.videoToolbar.setNavigationOnClickListener(view -> finish());

        videoListAdapter = new VideoListAdapter(this);
        videoListAdapter.setOnVideoSelectClickListener(this);

        //刷新控件
        mViewBind.otherUserVideoSmartRefresh.setRefreshFooter(new BallPulseFooter(this));
        // Pull-down refresh is off, so the list only grows through the load-more footer, whose
        // listener asks for the next page.
        mViewBind.otherUserVideoSmartRefresh.setEnableRefresh(false);
        mViewBind.otherUserVideoSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.otherUserVideoSmartRefresh.setOnLoadMoreListener(refreshLayout -> getListData());

        //去掉刷新时候的闪动
        RecyclerView.ItemAnimator itemAnimator = mViewBind.otherUserVideoRecycle.getItemAnimator();
        ((SimpleItemAnimator) Objects.requireNonNull(itemAnimator)).setSupportsChangeAnimations(false);
        mViewBind.otherUserVideoRecycle.setLayoutManager(new WrapGridLayoutManager(this, 3));
        mViewBind.otherUserVideoRecycle.setAdapter(videoListAdapter);
        // First load: the adapter is still empty, so getListData asks for page 1 and the result
        // replaces the list.
        getListData();
    }

    /**
     * Works out which page to ask for from how many items are already shown. 0 items gives page 1,
     * 12 items gives page 2, and 13 items gives page 2 as well, whose first item is skipped.
     */
    private void getListData() {
        int itemCount = videoListAdapter.getItemCount();
        if (itemCount > 0) {
            // Integer division. For example, 25 items gives 25 / 12 + 1 = 3, and 5 items gives 5 /
            // 12 + 1 = 1.
            mPageNum = itemCount / mPageSize + 1;
        } else {
            mPageNum = 1;
        }
        // This is the number of records of the requested page that are already shown, captured for
        // the callback. 25 items gives 25 % 12 = 1, so page 3 starts from its second record. Page
        // 1 never skips, because its result replaces the whole list.
        int shown = mPageNum == 1 ? 0 : itemCount % mPageSize;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("memberId", userID);
        HttpHelper.ob()
                .post(Config.OTHER_USER_VIDEO_LIST, params, new HttpCallback<UserVideoListBean>() {
                    @Override
                    public void onFailed(String msg) {
                        // Ends the footer's loading state so another load-more can start; the list
                        // stays as it was.
                        mViewBind.otherUserVideoSmartRefresh.finishLoadMore();

                    }

                    @Override
                    public void onSuccess(UserVideoListBean bean) {
                        // Only code 200 changes the list; any other code shows the server message
                        // and keeps the current items.
                        if (bean.getCode() == 200) {
                            List<TiktokBean> dataList = new ArrayList<>();
                            // Starts at shown to drop records already in the adapter. If the page
                            // has no more than shown records, dataList stays empty.
                            for (int i = shown; i < bean.getData().getRecords().size(); i++) {
                                UserVideoListBean.Data.Records records = bean.getData().getRecords().get(i);
                                TiktokBean tiktokBean = new TiktokBean();
                                tiktokBean.setId(records.getId());
                                tiktokBean.setMemberId(records.getMemberId());
                                tiktokBean.setAuthorName(records.getMemberNickname());
                                tiktokBean.setAuthorContent(records.getRemarks());
                                tiktokBean.setAuthorSex(records.getMemberGender());
                                tiktokBean.setAuthorImgUrl(records.getMemberIcon());
                                tiktokBean.setCoverImgUrl(records.getVideoDowmloadUrl());
                                tiktokBean.setVideoPlayUrl(records.getVideoPlayUrl());
                                tiktokBean.setIsLike(records.getGive());
                                tiktokBean.setLikeCount(records.getLikeCount());
                                tiktokBean.setCommentCount(records.getCommentCount());
                                tiktokBean.setVideoDownloadUrl(records.getVideoDowmloadUrl());
                                dataList.add(tiktokBean);
                            }
                            //处理要显示的数据

                            if (dataList.size() > 0) {
                                // The header follows the first new item, so every page that adds
                                // an item refreshes it, and a page that adds none leaves it as it
                                // is.
                                TiktokBean tiktokBean = dataList.get(0);
                                authorName = tiktokBean.getAuthorName();
                                authorImgUrl = tiktokBean.getAuthorImgUrl();
                                authorSex = tiktokBean.getAuthorSex();
                                authorContent = tiktokBean.getAuthorContent();

                                // The avatar shows head_portrait both while loading and when the
                                // image fails.
                                IHelper.ob().load(ImgC.New(VideoProfileActivity.this)
                                        .error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait)
                                        .url(authorImgUrl).fit().view(mViewBind.otherUserVideoAvatar));

                                mViewBind.otherUserVideoName.setText("@" + authorName);
                                mViewBind.otherUserVideoTitle.setText(authorContent);
                            }

                            // Page 1 replaces the adapter's data and later pages append, so the
                            // item count the next getListData reads matches the pages fetched.
                            if (mPageNum == 1) {
                                videoListAdapter.upDataNotifyAll(dataList);
                            } else {
                                videoListAdapter.addDataNotifyItem(dataList);
                            }
                        } else {
                            XToast.error(bean.getMsg());
                        }
                        // Runs after both the 200 branch and the error-code branch, so no response
                        // leaves the footer in its loading state.
                        mViewBind.otherUserVideoSmartRefresh.finishLoadMore();
                    }
                });
    }


    @Override
    public void onItemClick(TiktokBean item, int position) {
        // The whole adapter list is serialized, not just the tapped item, so the receiver gets
        // every loaded video.
        String json = gson.toJson(videoListAdapter.getDataLists());
        Intent intent = new Intent();
        // The author's member id, with which the player pages further videos of this list.
        intent.putExtra("user_id", item.getMemberId());
        // Index into the adapter list, which is also the index within the JSON array.
        intent.putExtra("user_position", position);
        intent.putExtra("user_json", json);
        intent.setClass(this, TiktokActivity.class);
        startActivity(intent);
    }
}
