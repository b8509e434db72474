/*
 * Shows one top-level category, received through the fragment arguments: a banner of rotation
 * articles, a list of recommended articles, and a tab row. The tab row is a leading "全部" entry
 * followed by the child categories. A two-column article grid loads more pages as the user scrolls
 * down. initView builds each view before starting its request, and the banner, recommend and
 * article requests run independently. The article paging state (page number, category id, type and
 * request id) is shared by the tab listener, the load-more listener and the response callbacks.
 */
package com.privaren.dbnc.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentServerProductionBinding;
import com.privaren.dbnc.server.adapter.ServerGridAdapter;
import com.privaren.dbnc.server.adapter.ServerListWordAdapter;
import com.privaren.dbnc.server.adapter.ServerProductionBannerAdapter;
import com.privaren.dbnc.server.bean.ServerArticleBean;
import com.privaren.dbnc.server.bean.ServerCategoryBean;
import com.privaren.dbnc.server.bean.ServerStudyBannerBean;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ServerProductionFragment extends BaseFragment<FragmentServerProductionBinding> {

    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String ARG_PARAM = "mBean";

    private List<ServerStudyBannerBean.Data> mBannerBeans;
    private ServerProductionBannerAdapter serverProductionBannerAdapter;
    private ServerListWordAdapter serverListWordAdapter;
    private List<ServerCategoryBean.Data.ChildList> mCategory;
    private ServerGridAdapter serverGridAdapter;
    /**
     * The next article page to request. It is reset to 1 by initView and by each tab change, and
     * advanced only on a successful response, so a failed page is requested again on the next
     * load-more.
     */
    private int mPageNum = 1;
    // Incremented on each tab change so that responses to earlier requests are ignored.
    private int mArticleRequestId = 0;
    /**
     * Set from the arguments in onCreate. tabView and all three requests read its category code,
     * so they rely on newInstance having been used.
     */
    private ServerCategoryBean.Data mCategoryBeans;

    //选中的分类
    private String selectCategoryId = "";

    //文章筛选类型/all选择全部/none选择子项
    private String selectCategoryType = "all";

    /**
     * The category travels in the arguments Bundle as a Serializable, which the framework keeps
     * when it recreates the fragment.
     */
    public static ServerProductionFragment newInstance(ServerCategoryBean.Data param) {
        ServerProductionFragment fragment = new ServerProductionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.appbar)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryBeans = (ServerCategoryBean.Data) getArguments().getSerializable(ARG_PARAM);

        }
    }

    @Override
    protected FragmentServerProductionBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentServerProductionBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initView() {
        // Starting at page 1 makes the first article response replace the grid instead of
        // appending to it.
        mPageNum = 1;
        bannerView();
        getBannerData();

        recommendView();
        getRecommendListData();

        tabView();

        articleView();
        getArticleListData();
    }

    /**
     * BannerView设置
     */
    private void bannerView() {
        mBannerBeans = new ArrayList<>();
        serverProductionBannerAdapter = new ServerProductionBannerAdapter(mBannerBeans);
        mViewBind.serverProductionBanner.setAdapter(serverProductionBannerAdapter, false);
        mViewBind.serverProductionBanner.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(new RectangleIndicator(getActivity()))
                .setIndicatorSpace(BannerUtils.dp2px(4))
                .setIndicatorRadius(30)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .isAutoLoop(false)
                .setLoopTime(3000)
                .setScrollTime(800);

        //设置banner样式
        mViewBind.serverProductionBanner.setPageTransformer(new ScaleInTransformer());
        // position indexes mBannerBeans, so the clicked banner's id is passed as articleId to
        // ArticleDetailActivity.
        mViewBind.serverProductionBanner.setOnBannerListener((data, position) -> {
            Intent intent = new Intent();
            intent.putExtra("articleId", mBannerBeans.get(position).getId());
            intent.setClass(mContext, ArticleDetailActivity.class);
            startActivity(intent);
        });
    }

    /**
     * tabView设置
     */
    private void tabView() {
        // Until a tab is selected, articles load with the parent category code and type "all",
        // as the leading tab does.
        selectCategoryId = mCategoryBeans.getCategoryCode();
        mViewBind.serverProductionTab.clearFocus();
        mCategory = new ArrayList<>();
        // A synthetic first entry carries the parent's code and stands for all child categories.
        // Its name is later compared to choose type "all".
        ServerCategoryBean.Data.ChildList childList = new ServerCategoryBean.Data.ChildList();
        childList.setCategoryCode(mCategoryBeans.getCategoryCode());
        childList.setCategoryName("全部");
        mCategory.add(childList);
        mCategory.addAll(mCategoryBeans.getChildList());
        // Tabs are added in list order, so a tab's position equals its index in mCategory.
        for (int i = 0; i < mCategory.size(); i++) {
            mViewBind.serverProductionTab.addTab(mViewBind.serverProductionTab.newTab().setText(mCategory.get(i).getCategoryName()));
        }

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not fire it. The only initial article request is the one in
        // initView.
        mViewBind.serverProductionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPageNum = 1;
                mArticleRequestId++;
                // For example, with tabs [全部, A, B], selecting position 2 sends B's code with type
                // "none", while position 0 sends the parent code with type "all".
                if (mCategory.size() > tab.getPosition()) {
                    selectCategoryId = mCategory.get(tab.getPosition()).getCategoryCode();

                    // The match is by name, so a child category also named "全部" is loaded with
                    // type "all".
                    if (mCategory.get(tab.getPosition()).getCategoryName().equals("全部")) {
                        selectCategoryType = "all";
                    } else {
                        selectCategoryType = "none";
                    }

                    getArticleListData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 获取滚动Banner列表
     */
    private void getBannerData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", mCategoryBeans.getCategoryCode());
        HttpHelper.ob().post(Config.KNOWLEDGE_ROTATION_ARTICLE, params, new HttpCallback<ServerStudyBannerBean>() {
            @Override
            public void onSuccess(@NonNull ServerStudyBannerBean response) {
                if (response.getCode() == 200) {
                    // The list is cleared and refilled in place rather than replaced, so the
                    // banner click handler always reads ids from the current data.
                    mBannerBeans.clear();
                    mBannerBeans.addAll(response.getData());
                    serverProductionBannerAdapter.notifyDataSetChanged();
                } else {
                    XToast.error(response.getMsg());
                }
            }

            @Override
            public void onFailed(@NonNull String msg) {
            }
        });
    }

    /**
     * 推荐知识View
     */
    private void recommendView() {
        serverListWordAdapter = new ServerListWordAdapter(getContext());
        mViewBind.serverProductionRecommendRecycle.setLayoutManager(new LinearNeverLayoutManager(getActivity()));
        mViewBind.serverProductionRecommendRecycle.setAdapter(serverListWordAdapter);
    }

    private void getRecommendListData() {
        HashMap<String, Object> params = new HashMap<>();
        // Only the first page of 10 is fetched, and it is fetched once. There is no load-more for
        // this list.
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("categoryId", mCategoryBeans.getCategoryCode());
        HttpHelper.ob().post(Config.KNOWLEDGE_RECOMMEND_ARTICLE, params, new HttpCallback<ServerArticleBean>() {
            @Override
            public void onSuccess(@NonNull ServerArticleBean response) {
                if (response.getCode() == 200) {
                    // Appended once on load, since this request is made only from initView.
                    serverListWordAdapter.addDataNotifyItem(response.getData());
                } else {
                    XToast.error(response.getMsg());
                }
            }

            @Override
            public void onFailed(@NonNull String msg) {
            }
        });
    }

    /**
     * 文章列表View
     */
    private void articleView() {
        serverGridAdapter = new ServerGridAdapter(mContext);
        mViewBind.serverProductionArticleRecycle.setLayoutManager(new GridNeverLayoutManager(getActivity(), 2));
        mViewBind.serverProductionArticleRecycle.setAdapter(serverGridAdapter);

        mViewBind.serverProductionSmartRefresh.setRefreshFooter(new BallPulseFooter(mContext));
        // Pull-to-refresh is off. Only load-more at the bottom fetches further pages, using the
        // current tab's category id and type.
        mViewBind.serverProductionSmartRefresh.setEnableRefresh(false);
        mViewBind.serverProductionSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.serverProductionSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            getArticleListData();
        });

        ((SimpleItemAnimator) Objects.requireNonNull(mViewBind.serverProductionArticleRecycle.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    private void getArticleListData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        params.put("pageSize", 10);
        params.put("categoryId", selectCategoryId);
        params.put("type", selectCategoryType);
        // Captures the id at send time. For example, if the tab changes while a page-3 request is
        // in flight, mArticleRequestId moves from 0 to 1, and the old response returns early
        // without touching the grid or mPageNum.
        final int requestId = mArticleRequestId;
        HttpHelper.ob().post(Config.KNOWLEDGE_ARTICLE, params, new HttpCallback<ServerArticleBean>() {
            @Override
            public void onSuccess(@NonNull ServerArticleBean response) {
                if (requestId != mArticleRequestId) {
                    return;
                }
                if (response.getCode() == 200) {
                    // Page 1 replaces the grid and later pages append. After a tab change,
                    // mPageNum is 1 again, so the new category's first page clears the old items.
                    if (mPageNum == 1) {
                        serverGridAdapter.upDataNotifyAll(response.getData());
                    } else {
                        serverGridAdapter.addDataNotifyItem(response.getData());
                    }
                    mPageNum += 1;
                } else {
                    XToast.error(response.getMsg());
                }
                // Called for both success and error codes, so the load-more footer stops spinning
                // either way.
                mViewBind.serverProductionSmartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(@NonNull String msg) {
                // A stale failure leaves the footer to the newer request. A current failure ends
                // the load-more without a message and leaves mPageNum unchanged.
                if (requestId != mArticleRequestId) {
                    return;
                }
                mViewBind.serverProductionSmartRefresh.finishLoadMore();
            }
        });
    }

}
