/*
 * Shows one member's members in two tabs. Both tab fragments get the id from the "id" extra, and a
 * ViewPager2 holds them. A TabLayoutMediator labels each tab from tabs by position, so tabs and
 * tabFragmentList must keep the same order and length.
 */
package com.privaren.dbnc.personal.member;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.base.ui.BaseActivity;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityMyMemberBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员: the members the current user brought in, in two tabs, first-level (brought in
 * directly) and second-level (brought in by those). The member's id comes in the "id" extra.
 */
public class MyMemberActivity extends BaseActivity<ActivityMyMemberBinding> {
    /**
     * Tab titles, read by page position in the mediator's callback: position 0 gets the first
     * title, position 1 the second.
     */
    private final String[] tabs = {"一级会员", "二级会员"};
    private final List<Fragment> tabFragmentList = new ArrayList<>();

    @Override
    protected ActivityMyMemberBinding getViewBinding() {
        return ActivityMyMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initActivity() {
        // Null when the caller sent no "id"; both fragments receive that null as is.
        String memberId = getIntent().getStringExtra("id");
        mViewBind.appTitle.setText("我的会员");
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        tabFragmentList.add(FirstMemberFragment.newInstance(memberId));
        tabFragmentList.add(SecondaryMemberFragment.newInstance(memberId));
        // Stops the pager from saving and restoring its own state, so after recreation its pages
        // come from createFragment again.
        mViewBind.vpViewpager.setSaveEnabled(false);
        mViewBind.vpViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built in initActivity for that position, not a new
                // fragment.
                return tabFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return tabFragmentList.size();
            }
        });
        // With true, the mediator rebuilds the tabs whenever the adapter's data changes.
        new TabLayoutMediator(mViewBind.memberTab, mViewBind.vpViewpager, true,
                (tab, position) -> tab.setText(tabs[position])).attach();
    }
}
