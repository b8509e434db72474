/*
 * Shows the feed's videos in a two-column grid inside a right-side drawer popup and loads further
 * pages into the same list. TiktokFragment passes that list by reference, so getListData appends
 * each page to the list its pager shows. It then reports the page through loadAddData before
 * notifying its own adapter. Taps on grid items are forwarded through onItemClick with their
 * position in that shared list. If no listener is set, taps do nothing, and loaded items still
 * enter the list but the pager is not notified.
 */
package com.privaren.dbnc.video.tiktok;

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
import com.privaren.dbnc.video.adapter.VideoListAdapter;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.privaren.dbnc.video.bean.UserVideoListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TiktokRecycleDrawer extends DrawerPopupView implements VideoListAdapter.onVideoSelectClickListener {
    private VideoListAdapter videoListAdapter;
    private TextView videoTitle;
    /**
     * The shared list from the fragment. onCreate replaces it with a new empty list only when it
     * is null, as with the one-argument constructor.
     */
    private List<TiktokBean> mVideoData;
    private onDataChangeListener onDataChangeListener;
    private SmartRefreshLayout smartRefreshLayout;
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * The fragment's total from its last response, shown in the title. Pages loaded here do not
     * change it.
     */
    private String total;

    public TiktokRecycleDrawer(@NonNull Context context, List<TiktokBean> data, String total) {
        super(context);
        this.mVideoData = data;
        this.total = total;
    }

    /**
     * This constructor leaves the list and total null; onCreate supplies an empty list.
     */
    public TiktokRecycleDrawer(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        RecyclerView videoRecycle = findViewById(R.id.video_recycle);
        smartRefreshLayout = findViewById(R.id.video_smart_refresh);
        videoTitle = findViewById(R.id.video_title);
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->  getListData());
        // The grid layout manager set further down replaces this one, so the grid is what takes
        // effect.
        videoRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mVideoData == null) {
            mVideoData = new ArrayList<>();
        }
        videoListAdapter = new VideoListAdapter(getContext(), mVideoData);
        videoListAdapter.setOnVideoSelectClickListener(this);
        videoRecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        videoRecycle.setAdapter(videoListAdapter);
        // This shows the items already in the shared list when the drawer opens.
        videoListAdapter.notifyItemRangeChanged(0,mVideoData.size());
        // The title ends with the total count in parentheses; string concatenation turns a null
        // total into "null".
        videoTitle.setText("其他推荐视频 ("+total+")");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tiktok_recycle_drawer;
    }


    public void setOnDataChangeListener(TiktokRecycleDrawer.onDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * The position indexes the shared list, so the fragment can use it directly as a pager
     * position.
     */
    @Override
    public void onItemClick(TiktokBean videoItem, int position) {
        if (onDataChangeListener!=null){
            onDataChangeListener.onItemClick(videoItem,position);
        }
    }

    /**
     * The page number is derived from the list's current size using the page size of 10 that
     * TiktokFragment loads the shared list with. For example, 20 items gives page 3, and 25 items
     * also give page 3, whose first five items are shown already and skipped.
     */
    private void getListData() {
        int vSize = mVideoData.size();
        if (vSize > 0) {
            mPageNum = vSize / mPageSize + 1;
        }else {
            mPageNum = 1;
        }
        // Number of records on the requested page that are already in the list; the loop skips
        // that many.
        int shown = vSize % mPageSize;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        HttpHelper.ob().post(Config.ALL_VIDEO, params, new HttpCallback<UserVideoListBean>() {
            @Override
            public void onFailed(String error) {
                // A failure only stops the footer, so the next load-more retries the same page.
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onSuccess(UserVideoListBean bean) {
                if (bean.getCode() == 200) {
                    // The size at response time, where the new items begin in this adapter.
                    int startPoint = mVideoData.size();
                    List<TiktokBean> loadData = new ArrayList<>();
                    for (int i = shown; i < bean.getData().getRecords().size(); i++) {
                        UserVideoListBean.Data.Records record = bean.getData().getRecords().get(i);
                        TiktokBean tiktokBean = new TiktokBean();
                        tiktokBean.setId(record.getId());
                        tiktokBean.setMemberId(record.getMemberId());
                        tiktokBean.setAuthorName(record.getMemberNickname());
                        tiktokBean.setIsLike(record.getGive());
                        tiktokBean.setTitle(record.getTitle());
                        tiktokBean.setCommentCount(record.getCommentCount());
                        tiktokBean.setLikeCount(record.getLikeCount());
                        tiktokBean.setAuthorImgUrl(record.getMemberIcon());
                        tiktokBean.setVideoPlayUrl(record.getVideoPlayUrl());
                        tiktokBean.setVideoDownloadUrl(record.getVideoDowmloadUrl());
                        loadData.add(tiktokBean);
                    }
                    // The items are added before the listener is called, because loadAddData finds
                    // the insert start by subtracting loadData's size from the list size.
                    mVideoData.addAll(loadData);
                    if (onDataChangeListener != null) {
                        onDataChangeListener.loadAddData(loadData);
                    }
                    videoListAdapter.notifyItemRangeInserted(startPoint, loadData.size());
                } else {
                    XToast.error(bean.getMsg());
                }
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Implemented by TiktokFragment: onItemClick plays a tapped item, and loadAddData inserts
     * pages appended here into the pager's adapter.
     */
    public interface onDataChangeListener{
       void  onItemClick(TiktokBean videoItem, int position);
       void  loadAddData(List<TiktokBean> loadData);
    }
}
