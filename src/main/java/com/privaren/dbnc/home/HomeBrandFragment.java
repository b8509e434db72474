/*
 * Shows a brand home page with a looping image carousel at the top and a two-column paged grid of
 * brand areas below, each filled by its own POST request. The grid pages through the shared
 * mPageNum counter. The first page replaces the grid and later pages append. After the first load,
 * the footer's load-more gesture is the only thing that fetches more. The carousel auto-loops only
 * between the fragment's resume and pause hooks.
 */
package com.privaren.dbnc.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.HorizontalItemDecoration;
import com.example.base.view.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentHomeBrandBinding;
import com.privaren.dbnc.home.adapter.HomeBrandAreaAdapter;
import com.privaren.dbnc.home.adapter.HomeBrandBannerAdapter;
import com.privaren.dbnc.home.bean.HomeBrandAreaBean;
import com.privaren.dbnc.home.bean.HomeBrandBannerBean;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeBrandFragment extends BaseFragment<FragmentHomeBrandBinding> {


    private List<HomeBrandBannerBean.Data> mBrandBannerBeans;
    private HomeBrandBannerAdapter mHomeBrandBannerAdapter;

    private HomeBrandAreaAdapter mBrandAreaAdapter;

    /**
     * Next page to request from the area endpoint. It advances only after a response with code
     * 200, so a failed or rejected page is asked for again on the next load-more.
     */
    private int mPageNum = 1;


    @Override
    protected FragmentHomeBrandBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean root) {
        return FragmentHomeBrandBinding.inflate(inflater, container, root);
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
        // Order matters: dbBanner and dbBrandArea create the list and adapters that the two
        // request callbacks write into, so they must run before getBannerData and getAreaData.
        dbBanner();
        dbBrandArea();
        mPageNum = 1;
        getBannerData();
        getAreaData();
        mViewBind.searchTv.setOnClickListener((view)->{
            startActivity(new Intent(getContext(), SearchActivity.class));
        });

    }

    private synchronized void getBannerData(){

        HttpHelper.ob().post(Config.BRAND_HOME_ROTATION, new HttpCallback<HomeBrandBannerBean>() {
            @Override
            public void onSuccess(HomeBrandBannerBean homeBrandBannerBean) {
                // Only code 200 counts as success; any other code shows the server message as a
                // toast. The banner list is refilled in place and the adapter notified instead of
                // a new list being set, so the click handler's position lookup reads the same
                // entries that were just loaded.
                if(homeBrandBannerBean.getCode()==200) {
                    mBrandBannerBeans.clear();
                    mBrandBannerBeans.addAll(homeBrandBannerBean.data);
                    mHomeBrandBannerAdapter.notifyDataSetChanged();
                }else {
                    XToast.error(homeBrandBannerBean.getMsg());
                }
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }
    private void dbBanner() {
        mBrandBannerBeans = new ArrayList<>();
        mHomeBrandBannerAdapter = new HomeBrandBannerAdapter(mBrandBannerBeans);
        //设置banner-----------
        mViewBind.banner.setAdapter(mHomeBrandBannerAdapter, false);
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
            // The click position indexes mBrandBannerBeans, and that entry's id goes to the shop
            // detail screen as the "shopId" extra.
            Intent intent = new Intent();
            intent.putExtra("shopId", mBrandBannerBeans.get(position).getId());
            intent.setClass(mContext, ShopDetailActivity.class);
            startActivity(intent);
        });
    }

    private synchronized void getAreaData(){
        HashMap<String,Object>params=new HashMap<>();
        // Example: after the first successful load mPageNum is 2, so the next load-more posts
        // pageNum 2 with pageSize 10.
        params.put("pageNum",mPageNum);
        params.put("pageSize",10);

        HttpHelper.ob().post(Config.BRAND_HOME_AREA, params, new HttpCallback<HomeBrandAreaBean>() {
            @Override
            public void onSuccess(HomeBrandAreaBean areaBean) {
                if(areaBean.getCode()==200){
                    // Page 1 replaces the grid's contents; any later page is appended after the
                    // items already shown.
                    if(mPageNum==1) {
                        mBrandAreaAdapter.upDataNotifyAll(areaBean.getData());
                    }else {
                        mBrandAreaAdapter.addDataNotifyItem(areaBean.getData());
                    }
                    mPageNum++;
                }else {
                    XToast.error(areaBean.getMsg());
                }
                // The footer is released on every outcome (success, error code, or network failure
                // in onFailed), so it can accept another load-more gesture.
                mViewBind.homeBrandSmartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(String errMsg) {
                mViewBind.homeBrandSmartRefresh.finishLoadMore();
            }
        });

    }
    /**
     * Builds the grid adapter, the two-column layout and the load-more footer. It also turns off
     * change animations on the list's item animator, a cast that relies on the animator being a
     * SimpleItemAnimator.
     */
    private void dbBrandArea() {
        mBrandAreaAdapter = new HomeBrandAreaAdapter(getContext());

        mViewBind.homeBrandRecycle.addItemDecoration(new HorizontalItemDecoration(20));
        mViewBind.homeBrandRecycle.setLayoutManager(new GridNeverLayoutManager(getActivity(),2));
        mViewBind.homeBrandRecycle.setAdapter(mBrandAreaAdapter);

        mViewBind.homeBrandSmartRefresh.setRefreshFooter(new BallPulseFooter(mContext));
        // Pull-to-refresh is off, so nothing resets mPageNum after initView and only load-more
        // fetches further pages. The content stays touchable while the footer is loading.
        mViewBind.homeBrandSmartRefresh.setEnableRefresh(false);
        mViewBind.homeBrandSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.homeBrandSmartRefresh.setOnLoadMoreListener((refreshLayout -> {
            getAreaData();
        }));
        ((SimpleItemAnimator)mViewBind.homeBrandRecycle.getItemAnimator()).setSupportsChangeAnimations(false);

    }
    @Override
    protected void onFragmentResume() {
        // Starts carousel auto-looping on the fragment's resume hook; onFragmentPause stops it
        // again.
        mViewBind.banner.start();
    }
    @Override
    protected void onFragmentPause() {
        mViewBind.banner.stop();
    }



}
