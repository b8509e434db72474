/*
 * Shows the user's orders as swipeable tabs: a TabLayout is paired with a ViewPager2 whose pages
 * are OrderFragment instances, one per label in tabs, each built with its own type string.
 * initActivity reads the starting tab index from the intent before initView builds the tabs, the
 * pages and the mediator, and then moves to that page.
 */
package com.privaren.dbnc.personal.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.base.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityMyOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<ActivityMyOrderBinding> {
    /**
     * Intent extra key for the tab index to open first; when the extra is absent, tab 0 is opened.
     */
    public static String ORDER_SELECT_PAGE = "order_page";
    /**
     * Label i names page i, so this array and tabFragmentList must stay the same length and order.
     */
    private String[] tabs = {"全部", "待付款", "待发货", "待收货", "待评价", "售后"};
    private List<Fragment> tabFragmentList = new ArrayList<>();
    private int selectPage;

    @Override
    protected ActivityMyOrderBinding getViewBinding() {
        return ActivityMyOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initActivity() {
        // Read before initView because initView ends by jumping to this index.
        selectPage = getIntent().getIntExtra(ORDER_SELECT_PAGE, 0);
        initView();
    }

    private void initView() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        mViewBind.orderTab.clearFocus();
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab newTab = mViewBind.orderTab.newTab().setText(tabs[i]);
            mViewBind.orderTab.addTab(newTab);
        }
        // One page per tab in the same order; each string is the type that page sends with its
        // list request, and the sixth page sends "7" rather than "6".
        tabFragmentList.add(OrderFragment.newInstance("1"));
        tabFragmentList.add(OrderFragment.newInstance("2"));
        tabFragmentList.add(OrderFragment.newInstance("3"));
        tabFragmentList.add(OrderFragment.newInstance("4"));
        tabFragmentList.add(OrderFragment.newInstance("5"));
        tabFragmentList.add(OrderFragment.newInstance("7"));//售后
        // With saving off, ViewPager2 does not restore page state on recreation, so pages always
        // come from createFragment.
        mViewBind.orderViewpager.setSaveEnabled(false);
        mViewBind.orderViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands out the instance already built for this position instead of creating a new
                // fragment.
                return tabFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return tabFragmentList.size();
            }
        });
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = (tab, position) -> tab.setText(tabs[position]);
        // attach() repopulates the tabs from the adapter and labels them through the strategy;
        // true keeps them in sync when adapter data changes.
        new TabLayoutMediator(mViewBind.orderTab, mViewBind.orderViewpager, true, tabConfigurationStrategy).attach();
        // ViewPager2 clamps out-of-range values, so an extra of 9 opens the last page, index 5.
        mViewBind.orderViewpager.setCurrentItem(selectPage);
    }
}
