/*
 * Shows one brand's detail page. initActivity reads the brand id from the intent, wires the
 * toolbar, the tabs and the featured-product card, requests the brand info, and sets up the paged
 * two-column product grid. The brand response fills the header, stores the province, and builds
 * one tab per category behind a leading 全部 tab. Selecting a tab resets the page counter and
 * requests page one of that category, and load-more asks for the next page of the same selectId.
 * mPageNum, selectId and mProvince are the shared state that every product request reads.
 */
package com.privaren.dbnc.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivitySecondaryBrandBinding;
import com.privaren.dbnc.home.adapter.HomeSecondaryAdapter;
import com.privaren.dbnc.home.bean.HomeBrandDetailBean;
import com.privaren.dbnc.home.bean.HomeSecondaryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Tab菜单
 */

public class SecondaryBrandActivity extends BaseActivity<ActivitySecondaryBrandBinding> {

    private HomeSecondaryAdapter secondaryAdapter;
    /**
     * Tab order mirrors this list: index 0 is the synthetic 全部 entry, so a tab's position indexes
     * straight into it.
     */
    private List<HomeBrandDetailBean.Data.Categorylist> mCategoryBeans;
    /**
     * selectId is the current tab's category and is reused by load-more. selectShopId is the
     * featured product that the card opens. mProvince comes from the brand response and is sent
     * with every product request.
     */
    private String id, mProvince, selectId, selectShopId;
    /**
     * Next page to request; it is set to 1 before a fresh load and incremented only after a
     * successful response.
     */
    private int mPageNum = 1;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBind.brandToolbar).init();
    }

    @Override
    protected ActivitySecondaryBrandBinding getViewBinding() {
        return ActivitySecondaryBrandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        id = getIntent().getStringExtra("id");
        // categoryView creates mCategoryBeans and attaches the tab listener before any brand
        // response can arrive and add tabs.
        categoryView();
        mPageNum = 1;
        getInfoData();
        listView();
    }

    private void categoryView() {
        mViewBind.brandToolbar.setTitle("");
        mViewBind.brandToolbar.setNavigationIcon(R.mipmap.back_white_icon);
        mViewBind.brandToolbar.setNavigationOnClickListener(v -> finish());
        mViewBind.brandToolbar.inflateMenu(R.menu.qr_code_menu);
        mViewBind.brandToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {

            }
            return true;
        });
        mCategoryBeans = new ArrayList<>();
        mViewBind.secondaryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards against a tab position with no matching category entry, where get would
                // throw IndexOutOfBoundsException.
                if (mCategoryBeans.size() > tab.getPosition()) {
                    // Resets the counter so the response replaces the grid instead of appending to
                    // the previous category's items.
                    mPageNum = 1;
                    selectId = mCategoryBeans.get(tab.getPosition()).getId();
                    getCategoryListData(selectId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The card is made visible only in the branch that also sets selectShopId, so a tap here
        // carries the id shown in the card.
        mViewBind.secondaryBrandDetailShopLinear.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("shopId", selectShopId);
            intent.setClass(SecondaryBrandActivity.this, ShopDetailActivity.class);
            startActivity(intent);
        });
    }

    private void listView() {
        mViewBind.secondaryBrandDetailSmartRefresh.setRefreshFooter(new BallPulseFooter(this));
        mViewBind.secondaryBrandDetailSmartRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mViewBind.secondaryBrandDetailSmartRefresh.setDisableContentWhenLoading(false);
        // Continues the current category from mPageNum; before any tab has been selected, selectId
        // is still null.
        mViewBind.secondaryBrandDetailSmartRefresh.setOnLoadMoreListener(refreshLayout -> getCategoryListData(selectId));
        ((SimpleItemAnimator) Objects.requireNonNull(mViewBind.secondaryBrandRecycle.getItemAnimator())).setSupportsChangeAnimations(false);
        secondaryAdapter = new HomeSecondaryAdapter(this);
        mViewBind.secondaryBrandRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBind.secondaryBrandRecycle.setNestedScrollingEnabled(false);
        mViewBind.secondaryBrandRecycle.setAdapter(secondaryAdapter);
    }

    private void getInfoData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpHelper.ob().post(Config.BRAND_SHOW, map, new HttpCallback<HomeBrandDetailBean>() {
            @Override
            public void onSuccess(HomeBrandDetailBean bean) {
                // Only code 200 updates the page; any other code shows the server message and
                // leaves the header and tabs untouched.
                if (bean.getCode() == 200) {
                    mViewBind.secondaryBrandToolbarDetailTitle.setText(bean.getData().getNewPmsBrand().getName());//品牌名称
                    mViewBind.secondaryBrandToolbarDetailOther.setVisibility(View.GONE);
                    mViewBind.secondaryBrandToolbarDetailLabel.setVisibility(View.GONE);
                    mViewBind.secondaryBrandToolbarDetailContent.setText(bean.getData().getNewPmsBrand().getContent());//文本

                    //商品
                    int productlistSize = bean.getData().getProductlist().size();
                    // Only the first product appears in the card; for example, a list of three
                    // shows item 0 and ignores the other two.
                    if (productlistSize > 0) {
                        HomeBrandDetailBean.Data.Productlist productlist = bean.getData().getProductlist().get(0);
                        mViewBind.secondaryBrandDetailShopLinear.setVisibility(View.VISIBLE);
                        mViewBind.secondaryBrandDetailShopTitle.setText("活动商品");//商品标题
                        mViewBind.secondaryBrandDetailShopName.setText(productlist.getName());//商品名称
                        mViewBind.secondaryBrandDetailShopContent.setText(productlist.getDescription());//商品内容
                        mViewBind.secondaryBrandDetailShopMoney.setText("￥ " + productlist.getPrice());//商品价格
                        selectShopId = productlist.getId();

                        IHelper.ob().load(ImgC.New(SecondaryBrandActivity.this).url(productlist.getPic()).fit().view(mViewBind.secondaryBrandDetailShopImage));
                    } else {
                        mViewBind.secondaryBrandDetailShopLinear.setVisibility(View.GONE);
                    }

                    // Stored before the tabs are added below, because adding the first tab
                    // triggers the first product request, which reads mProvince.
                    mProvince = bean.getData().getNewPmsBrand().getProvince();

                    IHelper.ob().load(ImgC.New(SecondaryBrandActivity.this).url(bean.getData().getNewPmsBrand().getBigPic()).view(mViewBind.secondaryBrandToolbarImage));

                    mCategoryBeans.clear();
                    // 全部 is prepended with an empty id so it occupies tab 0, and its request sends
                    // that id as productCategoryId. For example, two server categories give three
                    // tabs: 全部, then the two in server order.
                    HomeBrandDetailBean.Data.Categorylist allCategory = new HomeBrandDetailBean.Data.Categorylist();
                    allCategory.setId("");
                    allCategory.setName("全部");
                    mCategoryBeans.add(allCategory);
                    mCategoryBeans.addAll(bean.getData().getCategorylist());



                    mViewBind.secondaryTab.clearFocus();
                    // Tabs are added in list order, so tab position i maps to
                    // mCategoryBeans.get(i) in onTabSelected.
                    for (int i = 0; i < mCategoryBeans.size(); i++) {
                        HomeBrandDetailBean.Data.Categorylist category = mCategoryBeans.get(i);
                        TabLayout.Tab tab = mViewBind.secondaryTab.newTab().setText(category.getName());
                        mViewBind.secondaryTab.addTab(tab);//首个addTab即选中"全部"并加载第一页
                    }
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Builds the paged request. With mPageNum 1 and pageSize 10, the first call fetches items 1 to
     * 10, replaces the grid and moves mPageNum to 2, so the next load-more asks for page 2 and
     * appends.
     */
    private void getCategoryListData(String ProductCategoryId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productCategoryId", ProductCategoryId);
        map.put("province", mProvince);
        map.put("pageNum", mPageNum);
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.BRAND_SHOW_PRODUCT_LIST, map, new HttpCallback<HomeSecondaryBean>() {
            @Override
            public void onSuccess(HomeSecondaryBean bean) {
                if (bean.getCode() == 200) {
                    // mPageNum here is still the page just requested, since it is incremented only
                    // after this branch.
                    if (mPageNum == 1) {
                        secondaryAdapter.upDataNotifyAll(bean.getData());
                    } else {
                        secondaryAdapter.addDataNotifyItem(bean.getData());
                    }
                    mPageNum++;
                } else {
                    XToast.error(bean.getMsg());
                }
                // finishLoadMore runs on both a success code and an error code, so the footer
                // animation stops either way.
                mViewBind.secondaryBrandDetailSmartRefresh.finishLoadMore();//结束加载
            }

            @Override
            public void onFailed(String message) {
                // The page counter is left unchanged on failure, so the next load-more retries the
                // same page.
                mViewBind.secondaryBrandDetailSmartRefresh.finishLoadMore();//结束加载
            }
        });
    }
}
