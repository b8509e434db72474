/*
 * Shows other live rooms in a side drawer as a two-column grid and pulls further pages from the
 * live-list endpoint on load-more. The list passed to the constructor is kept as the adapter's
 * backing list, so appended rooms also land in that same list object. Each new batch is handed to
 * onDataChangeListener, which also receives item taps forwarded from the adapter.
 */
package com.privaren.dbnc.video.live;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.view.XToast;
import com.lxj.xpopup.core.DrawerPopupView;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.video.adapter.LiveOtherAdapter;
import com.privaren.dbnc.video.bean.LiveBean;
import com.privaren.dbnc.video.bean.LiveListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRecycleDrawer extends DrawerPopupView implements LiveOtherAdapter.onVideoSelectClickListener {
    private LiveOtherAdapter liveOtherAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView videoTitle;
    private onDataChangeListener onDataChangeListener;
    private List<LiveBean> mVideoData;
    private String total;
    private int mPageNum = 1;
    /**
     * Rooms per request. It is also the divisor that turns the current item count into the page
     * number and the skip count.
     */
    private int mPageSize = 12;

    public LiveRecycleDrawer(@NonNull Context context, List<LiveBean> list,String total) {
        super(context);
        mVideoData = list;
        this.total = total;

    }

    public LiveRecycleDrawer(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        RecyclerView recycle = findViewById(R.id.video_recycle);
        smartRefreshLayout = findViewById(R.id.video_smart_refresh);
        videoTitle = findViewById(R.id.video_title);
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        // Pull-to-refresh is off; the only gesture is load-more at the bottom.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getListData();
        });
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The one-argument constructor leaves the list null, so an empty list is created for the
        // adapter here.
        if (mVideoData == null){
            mVideoData = new ArrayList<>();
        }
        liveOtherAdapter = new LiveOtherAdapter(getContext(), mVideoData);
        liveOtherAdapter.setOnVideoSelectClickListener(this);
        // The grid manager replaces the linear one set earlier, so the list shows two columns.
        recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycle.setAdapter(liveOtherAdapter);
        liveOtherAdapter.notifyItemRangeChanged(0, mVideoData.size());

        videoTitle.setText("其他推荐直播 ("+total+")");
    }

    public void setOnDataChangeListener(LiveRecycleDrawer.onDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * Taps are passed on only when a listener has been set; otherwise they are dropped.
     */
    @Override
    public void onItemClick(LiveBean videoBean, int position) {
        if (onDataChangeListener != null) {
            onDataChangeListener.onItemClick(videoBean,position);
        }
    }

    public interface onDataChangeListener {
         void loadAddData(List<LiveBean> data);
         void onItemClick(LiveBean data,int position);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tiktok_recycle_drawer;
    }


    private void getListData() {
        int current = mVideoData.size();
        if (current > 0) {
            // The page is derived from the item count. For example, 24 items asks for page 3, and
            // 25 items gives 25/12+1 = 3 too, whose first item is shown already and skipped.
            mPageNum = (current / mPageSize) + 1;
        } else {
            mPageNum = 1;
        }
        // Number of items of the requested page that are already held. For example, 25 items gives
        // 1, so the loop below starts at index 1. A whole number of pages, such as 24, gives 0.
        int shown = current % mPageSize;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        HttpHelper.ob().post(Config.ALI_LIVE_LIST, params, new HttpCallback<LiveListBean>() {
            @Override
            public void onSuccess(LiveListBean data) {
                if (data.getCode() == 200) {
                    // The size is captured before appending so that the insert notification starts
                    // at the old end of the list.
                    int size = mVideoData.size();
                    List<LiveBean> liveBeanList = new ArrayList<>();
                    for (int i = shown; i < data.getData().getRecords().size(); i++) {
                        LiveListBean.Data.Records record = data.getData().getRecords().get(i);
                        LiveBean liveBean = new LiveBean();
                        liveBean.setId(record.getId());
                        liveBean.setAuthorName(record.getUsername());
                        liveBean.setTitle(record.getTitle());
                        liveBean.setAuthorImgUrl(record.getIcon());
                        liveBean.setLivePlayUrl(record.getPullLiveUrl());
                        liveBean.setLiveThumbUrl(record.getBgurl());
                        liveBeanList.add(liveBean);
                    }

                    mVideoData.addAll(liveBeanList);
                    if (onDataChangeListener != null) {
                        onDataChangeListener.loadAddData(liveBeanList);
                    }
                    liveOtherAdapter.notifyItemRangeInserted(size, liveBeanList.size());
                } else {
                    XToast.error(data.getMsg());
                }
                // Load-more is finished in both the success and the failure callback, so the
                // footer animation always stops.
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onFailed(String msg) {
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
