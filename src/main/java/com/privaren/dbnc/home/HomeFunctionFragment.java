/*
 * Shows a function home page where a single info request fills both an image carousel and a
 * category tab bar, then loads a paged two-column product grid for the selected tab. Tab selection
 * and the footer's load-more both call getCategoryListData and share mProductCategoryId and
 * mPageNum: a tab switch sets the category and resets paging, while load-more continues it.
 * Carousel clicks are routed by each entry's category type. The carousel auto-loops only between
 * the resume and pause hooks.
 */
package com.privaren.dbnc.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.XToast;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentHomeFunctionBinding;
import com.privaren.dbnc.home.adapter.FunctionCategoryListAdapter;
import com.privaren.dbnc.home.adapter.HomeFunctionBannerAdapter;
import com.privaren.dbnc.home.bean.HomeCategoryListBean;
import com.privaren.dbnc.home.bean.HomeFunctionInfoBean;
import com.privaren.dbnc.server.ArticleDetailActivity;
import com.privaren.dbnc.ui.WebActivity;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFunctionFragment extends BaseFragment<FragmentHomeFunctionBinding> {


    private List<HomeFunctionInfoBean.Data.Rotation>mFunctionBannerBeans;
    private HomeFunctionBannerAdapter mHomeFunctionBannerAdapter;

    /**
     * Categories in tab order. Index 0 is a locally added entry, so tab position i maps directly
     * to element i.
     */
    private List<HomeFunctionInfoBean.Data.ProductCategory>mFunctionCategoryBeans;
    private FunctionCategoryListAdapter functionCategoryListAdapter;


    /**
     * Category sent with every grid request. Tab selection sets it, and load-more reuses it
     * unchanged.
     */
    private String mProductCategoryId;
    /**
     * Next grid page. It is reset to 1 on each tab switch and advanced only after a response with
     * code 200.
     */
    private int mPageNum = 1;


    @Override
    protected FragmentHomeFunctionBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean root) {
        return FragmentHomeFunctionBinding.inflate(inflater, container, root);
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
    protected void initView() {
        // bannerView and categoryView create the lists, adapters and tab listener that
        // getInfoData's callback fills and triggers, so they must run first.
        bannerView();
        categoryView();
        getInfoData();
        mViewBind.searchTv.setOnClickListener((view)->{
            startActivity(new Intent(getContext(), SearchActivity.class));
        });

    }

    private void bannerView() {
        mFunctionBannerBeans = new ArrayList<>();
        mHomeFunctionBannerAdapter = new HomeFunctionBannerAdapter(mFunctionBannerBeans);
        //设置banner-----------
        mViewBind.banner.setAdapter(mHomeFunctionBannerAdapter, false);
        //设置指示器-----------
        mViewBind.banner.addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getActivity()))
                .setIndicatorSpace(BannerUtils.dp2px(4))
                .setIndicatorRadius(30)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .isAutoLoop(true)
                .setLoopTime(3000L)
                .setScrollTime(800);
        // 设置一些属性
        mViewBind.banner.setPageTransformer(new ScaleInTransformer());
        //-----------设置点击事件
        mViewBind.banner.setOnBannerListener((data, position) -> {
            Intent intent = new Intent();
            // The position indexes mFunctionBannerBeans. getCategoryUrl carries the payload for
            // all three types: a web address for "1", a shop id for "2", an article id for "3".
            // Any other type returns without opening a screen.
            HomeFunctionInfoBean.Data.Rotation rotation = mFunctionBannerBeans.get(position);
            if(rotation.getCategoryType().equals("1")){
                intent.putExtra("web_url", rotation.getCategoryUrl());
                intent.setClass(mContext, WebActivity.class);
            }else if(rotation.getCategoryType().equals("2")) {
                intent.putExtra("shopId", rotation.getCategoryUrl());
                intent.setClass(mContext, ShopDetailActivity.class);
            }else if(rotation.getCategoryType().equals("3")){
                intent.putExtra("articleId", rotation.getCategoryUrl());
                intent.setClass(mContext, ArticleDetailActivity.class);
            }else {
                return;
            }
            startActivity(intent);
        });
    }

    private void categoryView(){
        mFunctionCategoryBeans=new ArrayList<>();
        mViewBind.homeFunctionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The bound check skips tab positions that have no category entry. Resetting
                // mPageNum to 1 makes the first response replace the grid instead of appending to
                // the previous category's items.
                if(tab.getPosition()<mFunctionCategoryBeans.size()){
                    mProductCategoryId = mFunctionCategoryBeans.get(tab.getPosition()).getId();
                    mPageNum=1;
                    getCategoryListData(mProductCategoryId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        functionCategoryListAdapter = new FunctionCategoryListAdapter(mContext);
        mViewBind.homeFunctionRecycle.setLayoutManager(new GridNeverLayoutManager(mContext,2));
        mViewBind.homeFunctionRecycle.setAdapter(functionCategoryListAdapter);
        mViewBind.homeFunctionSmartRefresh.setRefreshFooter(new BallPulseFooter(mContext));
        // Pull-to-refresh is off, so only a tab switch restarts the grid. Load-more appends
        // further pages of the current category, and content stays touchable while loading.
        mViewBind.homeFunctionSmartRefresh.setEnableRefresh(false);
        mViewBind.homeFunctionSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.homeFunctionSmartRefresh.setOnLoadMoreListener((refreshLayout -> {
            getCategoryListData(mProductCategoryId);
        }));
    }

    private synchronized void getInfoData(){
        HttpHelper.ob().post(Config.FUNCTION_HOME_ROTATION, new HttpCallback<HomeFunctionInfoBean>() {
            @Override
            public void onSuccess(HomeFunctionInfoBean homeFunctionInfoBean) {
                // Only code 200 is applied; any other code shows the server message. The banner
                // list is refilled in place and the adapter notified.
                if(homeFunctionInfoBean.getCode()==200) {
                    //banner更新
                    mFunctionBannerBeans.clear();
                    mFunctionBannerBeans.addAll(homeFunctionInfoBean.getData().getRotation());
                    mHomeFunctionBannerAdapter.notifyDataSetChanged();
                    //tab更新
                    mFunctionCategoryBeans.clear();
                    // A local category with id "0" is placed ahead of the server's categories as
                    // the first tab, so tab 0 requests the grid with productCategoryId "0".
                    HomeFunctionInfoBean.Data.ProductCategory productCategory=new HomeFunctionInfoBean.Data.ProductCategory();
                    productCategory.setId("0");
                    productCategory.setEffectName("全部");
                    productCategory.setRemarks("默认排序");
                    mFunctionCategoryBeans.add(productCategory);
                    mFunctionCategoryBeans.addAll(homeFunctionInfoBean.getData().getProductCategory());
                    mViewBind.homeFunctionTab.clearFocus();
                    // Tabs are added only after mFunctionCategoryBeans is complete. Adding the
                    // first tab to an empty TabLayout selects it and fires onTabSelected, which
                    // passes the bound check and loads page 1 of category "0".
                    for(int i=0;i<mFunctionCategoryBeans.size();i++){
                        HomeFunctionInfoBean.Data.ProductCategory productCategory1=mFunctionCategoryBeans.get(i);
                        Log.i("=======", "onSuccess: "+productCategory1.getEffectName()+"   "+productCategory1.getRemarks());
                        mViewBind.homeFunctionTab.addTab(mViewBind.homeFunctionTab.newTab().setText(productCategory1.getEffectName()));
                    }
                }else {
                    XToast.error(homeFunctionInfoBean.getMsg());
                }
            }
            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    private synchronized void getCategoryListData(String ProductCategoryId){
        HashMap<String,Object>params=new HashMap<>();
        params.put("productCategoryId",ProductCategoryId);
        // Example: selecting a tab sends pageNum 1 with pageSize 10. After that response mPageNum
        // is 2, so the next load-more asks for page 2 of the same category.
        params.put("pageNum",mPageNum);
        params.put("pageSize",10);
        HttpHelper.ob().post(Config.PRODUCT_LIST_BY_CATEGORY, params, new HttpCallback<HomeCategoryListBean>() {
            @Override
            public void onFailed(String errMsg) {
                mViewBind.homeFunctionSmartRefresh.finishLoadMore();
            }
            @Override
            public void onSuccess(HomeCategoryListBean homeCategoryListBean) {
               if(homeCategoryListBean.getCode()==200){
                   // Page 1 replaces the grid and later pages append. The footer is released on
                   // success, error code and network failure alike, so another load-more can
                   // start.
                   if(mPageNum==1) {
                       functionCategoryListAdapter.upDataNotifyAll(homeCategoryListBean.data);
                   }else {
                       functionCategoryListAdapter.addDataNotifyItem(homeCategoryListBean.data);
                   }
                   mPageNum++;
               }else {
                   XToast.error(homeCategoryListBean.getMsg());
               }
               mViewBind.homeFunctionSmartRefresh.finishLoadMore();
            }
        });

    }

    @Override
    protected void onFragmentResume() {
        // Carousel auto-looping starts on the resume hook and stops on the pause hook.
        mViewBind.banner.start();
    }
    @Override
    protected void onFragmentPause() {
        mViewBind.banner.stop();
    }
}
