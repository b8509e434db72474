/*
 * Shows one category as a two-column grid of up to four recommended articles above a paged article
 * list filtered by tab, where the tabs are an injected "全部" entry followed by the category's
 * children. initView sets page 1 and builds the tabs, which already requests the first article
 * page. It then sets up both lists and requests the recommendations. Tab selection and load-more
 * both go through getArticleListData with the categoryCode and categoryType fields, and the
 * callback applies a response only if the page, code and type it was sent with still match.
 * Recommendations use the parent category only and do not follow the tab.
 */
package com.privaren.dbnc.server;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
import com.privaren.dbnc.databinding.FragmentServerStudyBinding;
import com.privaren.dbnc.server.adapter.ServerGridAdapter;
import com.privaren.dbnc.server.bean.ServerArticleBean;
import com.privaren.dbnc.server.bean.ServerCategoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServerStudyFragment extends BaseFragment<FragmentServerStudyBinding> {

    private static final String ARG_PARAM = "mBean";
    private ServerCategoryBean.Data mCategoryBeans;
    /**
     * Adapter for the recommendation grid, filled by getRecommendListData.
     */
    private ServerGridAdapter serverGridAdapter;
    /**
     * Adapter for the paged article list; the same ServerGridAdapter class as the grid, but laid
     * out in a single column by articleView.
     */
    private ServerGridAdapter serverListImageAdapter;
    /**
     * Next article page to request; reset to 1 on init and on tab selection, advanced only after a
     * code-200 response is applied.
     */
    private int mPageNum = 1;
    /**
     * The selected tab's category and type; set to the first tab in tabView. Load-more sends
     * whatever they hold.
     */
    private String categoryCode;
    private String categoryType;
    /**
     * Tab entries in tab order, indexed by tab position; entry 0 is the synthetic "全部" entry with
     * the parent category's code.
     */
    private List<ServerCategoryBean.Data.ChildList> mCategory;

    /**
     * Passes the category through the arguments bundle for onCreate to read back; tabView and
     * getRecommendListData dereference it, so it must not be null.
     */
    public static ServerStudyFragment newInstance(ServerCategoryBean.Data param) {
        ServerStudyFragment fragment = new ServerStudyFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.appbar).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryBeans = (ServerCategoryBean.Data) getArguments().getSerializable(ARG_PARAM);
        }
    }

    @Override
    protected FragmentServerStudyBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachRoot) {
        return FragmentServerStudyBinding.inflate(inflater, container, attachRoot);
    }

    @Override
    protected void initView() {
        mPageNum = 1;
        tabView();
        recommendView();
        articleView();
        // The article list is not requested here, because tabView already requests the first tab
        // while building the tabs.
        getRecommendListData();
    }

    private void recommendView() {
        serverGridAdapter = new ServerGridAdapter(getContext());
        // Two columns, so the at most four recommendations requested fill at most two rows.
        mViewBind.serverStudyRecommendRecycle.setLayoutManager(new GridNeverLayoutManager(getActivity(), 2));
        mViewBind.serverStudyRecommendRecycle.setAdapter(serverGridAdapter);
    }

    private void articleView() {
        serverListImageAdapter = new ServerGridAdapter(getActivity());
        mViewBind.serverStudyArticleRecycle.setLayoutManager(new LinearNeverLayoutManager(getActivity()));
        mViewBind.serverStudyArticleRecycle.setAdapter(serverListImageAdapter);
        mViewBind.serverStudySmartRefresh.setRefreshFooter(new BallPulseFooter(mContext));
        // Pull-to-refresh is off; the article list changes only through tab selection and
        // load-more.
        mViewBind.serverStudySmartRefresh.setEnableRefresh(false);
        mViewBind.serverStudySmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.serverStudySmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Reads the fields when load-more fires, so it continues whichever tab was last
            // selected.
            getArticleListData(categoryCode,categoryType);
        });
        ((SimpleItemAnimator) mViewBind.serverStudyArticleRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void getRecommendListData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Page 1 with size 4, keyed to the parent category, so the grid does not change with the
        // selected tab.
        hashMap.put("pageNum", 1);
        hashMap.put("pageSize", 4);
        hashMap.put("categoryId", mCategoryBeans.getCategoryCode());
        HttpHelper.ob().post(Config.KNOWLEDGE_RECOMMEND_ARTICLE, hashMap, new HttpCallback<ServerArticleBean>() {
            @Override
            public void onSuccess(ServerArticleBean bean) {
                if (bean.getCode() == 200) {
                    // Items are appended through addDataNotifyItem, and this request is made once
                    // per initView.
                    serverGridAdapter.addDataNotifyItem(bean.getData());
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void tabView() {
        mViewBind.serverStudyTab.clearFocus();
        mCategory = new ArrayList<>();
        ServerCategoryBean.Data.ChildList childList = new ServerCategoryBean.Data.ChildList();
        childList.setCategoryCode(mCategoryBeans.getCategoryCode());
        childList.setCategoryName("全部");
        mCategory.add(childList);
        mCategory.addAll(mCategoryBeans.getChildList());
        for (int i = 0; i < mCategory.size(); i++) {
            mViewBind.serverStudyTab.addTab(mViewBind.serverStudyTab.newTab().setText(mCategory.get(i).getCategoryName()));
        }
        // Only the first tab ("全部") is loaded at start, and load-more continues it.
        categoryCode = mCategory.get(0).getCategoryCode();
        categoryType = "all";
        // mPageNum is 1 here, set by initView just before tabView runs, so this asks for page 1.
        getArticleListData(categoryCode, categoryType);
        // Registered after the tabs are added and the first request is sent, so adding the tabs
        // fires no duplicate request through onTabSelected.
        mViewBind.serverStudyTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores a tab position beyond the entries in mCategory; mPageNum is reset only
                // when a request follows.
                if (mCategory.size() > tab.getPosition()) {
                    mPageNum = 1;
                    categoryCode = mCategory.get(tab.getPosition()).getCategoryCode();
                    // The type comes from the display name: "全部" sends "all", any other name sends
                    // "none".
                    if (mCategory.get(tab.getPosition()).getCategoryName().equals("全部")) {
                        categoryType = "all";
                    } else {
                        categoryType = "none";
                    }
                    getArticleListData(categoryCode, categoryType);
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
     * The categoryCode parameter shadows the field of the same name, so the callback reaches the
     * field through ServerStudyFragment.this. requestPage captures the page before the post so
     * that a later tab switch or load-more can be detected.
     */
    private void getArticleListData(String categoryCode, String type) {
        final int requestPage = mPageNum;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", mPageNum);
        hashMap.put("pageSize", 10);
        hashMap.put("categoryId", categoryCode);
        hashMap.put("type", type);
        HttpHelper.ob().post(Config.KNOWLEDGE_ARTICLE, hashMap, new HttpCallback<ServerArticleBean>() {
            @Override
            public void onSuccess(ServerArticleBean bean) {
                // TextUtils.equals treats two nulls as equal and avoids a null dereference.
                // Example: page 2 of a child tab is pending when "全部" is selected; mPageNum
                // becomes 1 and the code and type change, so the page-2 response is dropped while
                // finishLoadMore still stops the footer.
                if (requestPage != mPageNum
                        || !TextUtils.equals(categoryCode, ServerStudyFragment.this.categoryCode)
                        || !TextUtils.equals(type, categoryType)) {
                    mViewBind.serverStudySmartRefresh.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // Responses for another page or another tab were dropped above.
                    if (mPageNum == 1) {
                        serverListImageAdapter.upDataNotifyAll(bean.getData());
                    } else {
                        serverListImageAdapter.addDataNotifyItem(bean.getData());
                    }
                    mPageNum = mPageNum + 1;
                } else {
                    // On a non-200 code mPageNum stays as it is, so the next load-more repeats the
                    // same page.
                    XToast.error(bean.getMsg());

                }
                mViewBind.serverStudySmartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                // A failure only stops the footer; the page number is kept, so load-more retries
                // the same page.
                mViewBind.serverStudySmartRefresh.finishLoadMore();
            }
        });
    }

}
