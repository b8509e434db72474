/*
 * Shows a paged article list for one category passed in through the fragment arguments, with a tab
 * row made of an injected "全部" entry followed by the category's children. initView builds the tabs
 * and the list, then requests page 1. Selecting a tab or loading more calls getArticleListData,
 * which posts the selected category, type and page to the article endpoint. The fields mPageNum,
 * selectCategoryId and selectCategoryType are shared by the tab listener, load-more and the
 * response callback, and a response is applied only if those fields still match what was sent.
 */
package com.privaren.dbnc.server;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentServerResearchBinding;
import com.privaren.dbnc.server.adapter.ServerListWordAdapter;
import com.privaren.dbnc.server.bean.ServerArticleBean;
import com.privaren.dbnc.server.bean.ServerCategoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServerResearchFragment extends BaseFragment<FragmentServerResearchBinding> {

    private static final String ARG_PARAM = "mBean";
    private ServerCategoryBean.Data mCategoryBeans;
    private ServerListWordAdapter serverListWordAdapter;
    /**
     * Tab entries in tab order, so a tab's position indexes this list; entry 0 is the synthetic
     * "全部" entry carrying the parent category's code.
     */
    private List<ServerCategoryBean.Data.ChildList> mCategory;
    /**
     * Sent as "type": "all" for the "全部" tab and "none" for any child tab.
     */
    private String selectCategoryType = "all";
    /**
     * Next page to request; reset to 1 on init and on tab selection, and raised by one only after
     * a code-200 response is applied.
     */
    private int mPageNum = 1;
    private String selectCategoryId = "";

    /**
     * Stores the category in the arguments bundle under ARG_PARAM for onCreate to read back; it
     * must not be null, because tabView dereferences it.
     */
    public static ServerResearchFragment newInstance(ServerCategoryBean.Data param) {
        ServerResearchFragment fragment = new ServerResearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PARAM, param);
        fragment.setArguments(bundle);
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
    protected FragmentServerResearchBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachRoot) {
        return FragmentServerResearchBinding.inflate(inflater, container, attachRoot);
    }

    @Override
    protected void initView() {
        mPageNum = 1;
        tabView();
        articleView();
        getArticleListData();
    }


    private void tabView() {
        // Starts on the parent category, which is also the code of the "全部" entry, so the first
        // request from initView loads that entry.
        selectCategoryId = mCategoryBeans.getCategoryCode();
        mViewBind.serverResearchTab.clearFocus();
        mCategory = new ArrayList<>();
        ServerCategoryBean.Data.ChildList childList = new ServerCategoryBean.Data.ChildList();
        childList.setCategoryCode(mCategoryBeans.getCategoryCode());
        childList.setCategoryName("全部");
        mCategory.add(childList);
        mCategory.addAll(mCategoryBeans.getChildList());
        for (int i = 0; i < mCategory.size(); i++) {
            mViewBind.serverResearchTab.addTab(mViewBind.serverResearchTab.newTab().setText(mCategory.get(i).getCategoryName()));
        }
        // The listener is registered only after the tabs are added, so adding them fires no
        // onTabSelected; the first load comes from initView instead.
        mViewBind.serverResearchTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPageNum = 1;
                // Ignores a tab position that has no matching entry in mCategory.
                if (mCategory.size() > tab.getPosition()) {
                    selectCategoryId = mCategory.get(tab.getPosition()).getCategoryCode();
                    // The type is chosen by comparing the display name, not the tab position.
                    if (mCategory.get(tab.getPosition()).getCategoryName().equals("全部"))
                        selectCategoryType = "all";
                    else selectCategoryType = "none";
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

    private void articleView() {
        serverListWordAdapter = new ServerListWordAdapter(getContext());
        mViewBind.serverResearchArticleRecycle.setLayoutManager(new LinearNeverLayoutManager(getActivity()));
        mViewBind.serverResearchArticleRecycle.setAdapter(serverListWordAdapter);
        mViewBind.serverResearchSmartRefresh.setRefreshFooter(new BallPulseFooter(mContext));
        // Pull-to-refresh is off; new data arrives only through tab selection and load-more.
        mViewBind.serverResearchSmartRefresh.setEnableRefresh(false);
        mViewBind.serverResearchSmartRefresh.setDisableContentWhenLoading(false);
        // Load-more sends the current mPageNum, which the previous applied response already
        // advanced to the next page.
        mViewBind.serverResearchSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            getArticleListData();
        });
        ((SimpleItemAnimator) mViewBind.serverResearchArticleRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void getArticleListData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", mPageNum);
        hashMap.put("pageSize", 10);
        hashMap.put("categoryId", selectCategoryId);
        hashMap.put("type", selectCategoryType);
        // Captured so the callback can tell whether the tab or page changed while the request was
        // in flight.
        final String requestCategoryId = selectCategoryId;
        final String requestCategoryType = selectCategoryType;
        final int requestPageNum = mPageNum;
        HttpHelper.ob().post(Config.KNOWLEDGE_ARTICLE, hashMap, new HttpCallback<ServerArticleBean>() {
            @Override
            public void onSuccess(ServerArticleBean bean) {
                // Example: on page 3 of one tab the user picks another tab, so mPageNum drops to 1
                // and the category changes; the late page-3 response fails these checks and is
                // discarded. If two load-more requests for page 2 overlap, the first one applied
                // raises mPageNum to 3 and the second is dropped. finishLoadMore still runs so the
                // footer stops.
                if (requestPageNum != mPageNum || !requestCategoryId.equals(selectCategoryId)
                        || !requestCategoryType.equals(selectCategoryType)) {
                    mViewBind.serverResearchSmartRefresh.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // A response for an earlier tab or page is dropped above, so mPageNum still
                    // matches the page that was requested.
                    if (mPageNum == 1) {
                        serverListWordAdapter.upDataNotifyAll(bean.getData());
                    } else {
                        serverListWordAdapter.addDataNotifyItem(bean.getData());
                    }
                    mPageNum = mPageNum + 1;
                } else {
                    // On a non-200 code the page number is kept, so the next load-more asks for
                    // the same page again.
                    XToast.error(bean.getMsg());

                }
                mViewBind.serverResearchSmartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                // A failed request leaves mPageNum unchanged; only the footer is stopped.
                mViewBind.serverResearchSmartRefresh.finishLoadMore();
            }
        });
    }


}
