/*
 * Builds a home tab with an auto-looping banner, a horizontal featured strip and a paged vertical
 * list that loads more on pull-up. initView gives each view an adapter backed by a list or adapter
 * held in a field, then fires the requests. One response refills both the banner and featured
 * lists, while the list request pages through results using mPageNum. Response callbacks change
 * those shared lists in place and notify adapters, so the setup methods must run before the
 * requests. Banner play follows the fragment's resume and pause, and a comment tap on a list item
 * opens a dialog.
 */
package com.privaren.dbnc.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentHomeLandmarkBinding;
import com.privaren.dbnc.home.adapter.HomeLandmarkAdapter;
import com.privaren.dbnc.home.adapter.HomeLandmarkBannerAdapter;
import com.privaren.dbnc.home.adapter.HomeLandmarkPreferredAdapter;
import com.privaren.dbnc.home.bean.HomeInfoBean;
import com.privaren.dbnc.home.bean.HomeLandmarkBean;
import com.privaren.dbnc.server.ArticleDetailActivity;
import com.privaren.dbnc.ui.WebActivity;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * @describe 美食 Fragment
 */
public class HomeLandmarkFragment extends BaseFragment<FragmentHomeLandmarkBinding> implements HomeLandmarkAdapter.onCommentClickListener {

    /**
     * Next page to request, starting at 1; it is incremented only after a successful response, so
     * a failed or non-200 load leaves it unchanged and the next pull-up repeats the same page.
     */
    private int mPageNum = 1;
    /**
     * The same list instance is handed to the banner adapter and read by the click handler, so
     * responses clear and refill it rather than replacing it.
     */
    private List<HomeInfoBean.Data.Rotation> mBanners; //轮播图集合
    private List<HomeInfoBean.Data.Preferred> mPreferredBeans; //精选集合
    private HomeLandmarkBannerAdapter mHomeBannerAdapter; //轮播图适配器
    private HomeLandmarkPreferredAdapter mHomeLandmarkPreferredAdapter; //精选适配器
    private HomeLandmarkAdapter allCityAdapter;

    @Override
    protected FragmentHomeLandmarkBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomeLandmarkBinding.inflate(inflater, container, attachToRoot);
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
        // Resetting to 1 makes the first list response replace the adapter's data instead of
        // appending; the setup calls below must precede their requests because the callbacks use
        // mBanners, mPreferredBeans and allCityAdapter.
        mPageNum = 1;

        //页面轮播图
        dbBanner();
        //精选列表
        dbChoose();
        //加载轮播图和精选数据
        getBannerAndPreferredData();
        //美食匹配
        dbAllLandmark();
        //请求美食匹配数据
        getLandmarkData();

        //搜索按钮
        mViewBind.searchTv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            startActivity(intent);

        });
    }

    //轮播图
    private void dbBanner() {
        mBanners = new ArrayList<>();
        mHomeBannerAdapter = new HomeLandmarkBannerAdapter(mBanners);
        //添加适配器
        mViewBind.banner.setAdapter(mHomeBannerAdapter, false);

        // Tying the banner to this fragment's lifecycle, it auto-loops every 3000 ms with an 800
        // ms page scroll and a right-aligned rectangle indicator spaced 4 dp.
        mViewBind.banner.addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getActivity()))
                .setIndicatorSpace(BannerUtils.dp2px(4))
                .setIndicatorRadius(30)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT) //指示器靠右
                .isAutoLoop(true).setLoopTime(3000)
                .setScrollTime(800);
        mViewBind.banner.setPageTransformer(new ScaleInTransformer());
        // The tapped position indexes mBanners, and categoryUrl is passed under a key chosen by
        // categoryType; for example, type "2" with url "57" opens ShopDetailActivity with shopId
        // "57".
        mViewBind.banner.setOnBannerListener((data, position) -> {
            //点击轮播图跳转到具体页面
            Intent intent = new Intent();
            //轮播图
            HomeInfoBean.Data.Rotation rotation = mBanners.get(position);
            switch (rotation.getCategoryType()) {
                case "1": //网页
                    intent.putExtra("web_url", rotation.getCategoryUrl());
                    intent.setClass(mContext, WebActivity.class);
                    break;
                case "2": //店铺详情
                    intent.putExtra("shopId", rotation.getCategoryUrl());
                    intent.setClass(mContext, ShopDetailActivity.class);
                    break;
                case "3": //文章详情
                    intent.putExtra("articleId", rotation.getCategoryUrl());
                    intent.setClass(mContext, ArticleDetailActivity.class);
                    break;
                default:
                    // Unknown types return before startActivity, so an intent with no target class
                    // is never launched.
                    return;
            }

            startActivity(intent);
        });
    }

    //精选图
    private void dbChoose() {

        mPreferredBeans = new ArrayList<>();
        mHomeLandmarkPreferredAdapter = new HomeLandmarkPreferredAdapter(getContext(), mPreferredBeans);
        // Horizontal orientation, not reversed, so featured items scroll sideways from the start.
        mViewBind.homeLandmarkChooseRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mViewBind.homeLandmarkChooseRecycle.setAdapter(mHomeLandmarkPreferredAdapter);

    }

    private void getBannerAndPreferredData() {
        //请求轮播图和精选数据
        HttpHelper.ob().post(Config.FOOT_HOME_ROTATION, new HttpCallback<HomeInfoBean>() {
            @Override
            public void onSuccess(HomeInfoBean bean) {
                // Only code 200 replaces both lists; any other code shows the server message and
                // keeps the previous contents.
                if (bean.getCode() == 200) {
                    mBanners.clear();
                    //添加轮播图
                    mBanners.addAll(bean.getData().getRotation());
                    //添加精选
                    mPreferredBeans.clear();
                    // Clearing before adding keeps the list from accumulating duplicates across
                    // repeated responses.
                    mPreferredBeans.addAll(bean.getData().getPreferred());
                    //更新数据
                    mHomeBannerAdapter.notifyDataSetChanged();
                    //此处要通知RecycleView数据变化并更新整个数据集
                    mHomeLandmarkPreferredAdapter.notifyDataSetChanged();
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            // Failure does nothing, so the banner and featured strip keep whatever they last
            // showed, empty on first load.
            @Override
            public void onFailed(String msg) {
            }
        });

    }

    //美食匹配接口请求数据
    private void getLandmarkData() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the current page with a fixed size of 10; after one successful load this becomes
        // pageNum 2.
        map.put("pageNum", mPageNum);
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.HOME_ALL_FOOD, map, new HttpCallback<HomeLandmarkBean>() {
            @Override
            public void onFailed(String msg) {
                // Stops the footer animation on network failure; mPageNum is not advanced, so the
                // same page is retried.
                mViewBind.homeLandmarkSmartRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(HomeLandmarkBean bean) {
                if (bean.getCode() == 200) {
                    // Trace: the first success with pageNum 1 replaces all items and moves to 2;
                    // the next pull-up sends 2 and appends through addDataNotifyItem.
                    if (mPageNum == 1) {
                        //首次刷新整个数据
                        allCityAdapter.upDataNotifyAll(bean.getData());
                    } else {
                        //刷新指定范围类的数据
                        allCityAdapter.addDataNotifyItem(bean.getData());
                    }
                    mPageNum++;
                } else {
                    XToast.error(bean.getMsg());
                }
                // Runs for both the 200 and error branches so the load-more footer always
                // finishes.
                mViewBind.homeLandmarkSmartRefresh.finishLoadMore();
            }
        });
    }

    //美食匹配布局
    private void dbAllLandmark() {
        allCityAdapter = new HomeLandmarkAdapter(getContext());
        LinearNeverLayoutManager manager = new LinearNeverLayoutManager(getActivity());
        //需要配合NestedScrollView使用
        mViewBind.homeLandmarkWholeRecycle.setNestedScrollingEnabled(false);
        mViewBind.homeLandmarkWholeRecycle.setLayoutManager(manager);
        mViewBind.homeLandmarkWholeRecycle.setAdapter(allCityAdapter);
        // Comment taps on list items are routed back to onClickListener in this fragment.
        allCityAdapter.setOnCommentClickListener(this);
        // With refresh disabled, only pull-up loading triggers getLandmarkData, so mPageNum is
        // only reset when the view is rebuilt through initView.
        mViewBind.homeLandmarkSmartRefresh.setRefreshFooter(new BallPulseFooter(mContext));
        //只保留上拉加载
        mViewBind.homeLandmarkSmartRefresh.setEnableRefresh(false);
        //加载时允许操作内容
        mViewBind.homeLandmarkSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.homeLandmarkSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            getLandmarkData();
        });
        //解决更新item闪烁的问题
        ((SimpleItemAnimator) Objects.requireNonNull(mViewBind.homeLandmarkWholeRecycle.getItemAnimator())).setSupportsChangeAnimations(false);
    }


    /**
     * Starts looping when the fragment becomes visible, paired with stop in onFragmentPause.
     */
    @Override
    protected void onFragmentResume() {
        //开始轮播
        mViewBind.banner.start();
    }

    @Override
    protected void onFragmentPause() {
        //结束轮播
        mViewBind.banner.stop();
    }

    //评论点击事件
    @Override
    public void onClickListener(HomeLandmarkBean.Data item, int position) {
        // The dialog opens only when isLoginCode() returns true; it receives the item's id and is
        // shown in the child fragment manager under a fixed tag.
        if (isLoginCode()) {
            //弹起对话框
            LandmarkCommentDialog dialog = LandmarkCommentDialog.newInstance(item.getId());
            dialog.show(getChildFragmentManager(), "LandmarkCommentDialog");
        }

    }

}
