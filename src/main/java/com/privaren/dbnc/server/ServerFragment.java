/*
 * A server-services page with three tab labels and one container that swaps child fragments. It
 * first fetches the category list. Each tab is tied to a category by its position in that list,
 * and each category picks one of three child fragments by its remarks value. Each child fragment
 * is created once, then hidden and shown in later transactions. It is also adopted back from the
 * child FragmentManager after the fragment is recreated, so no duplicates are stacked in the
 * container.
 */
package com.privaren.dbnc.server;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentServerBinding;
import com.privaren.dbnc.server.bean.ServerCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class ServerFragment extends BaseFragment<FragmentServerBinding> {

    private ServerProductionFragment serverProductionFragment;
    private ServerStudyFragment serverStudyFragment;
    private ServerResearchFragment serverResearchFragment;
    /**
     * Empty until the category request succeeds, then replaced by the response list. Tab clicks
     * before that only change the typefaces.
     */
    private List<ServerCategoryBean.Data> mServerCategoryBeans;

    @Override
    protected FragmentServerBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentServerBinding.inflate(inflater, container, attachToRoot);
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

        mServerCategoryBeans = new ArrayList<>();

        // Tabs index the list by position (0, 1, 2), so a tab is active only when the server
        // returns enough categories. For example, with 2 categories the research tab bolds itself
        // but shows nothing new.
        mViewBind.serverTabProduction.setOnClickListener(view -> {
            mViewBind.serverTabProduction.setTypeface(null, Typeface.BOLD);
            mViewBind.serverTabStudy.setTypeface(null, Typeface.NORMAL);
            mViewBind.serverTabResearch.setTypeface(null, Typeface.NORMAL);
            if (mServerCategoryBeans.size() >= 1) {
                selectedFragment(mServerCategoryBeans.get(0));
            }
        });

        mViewBind.serverTabStudy.setOnClickListener(view -> {
            mViewBind.serverTabProduction.setTypeface(null, Typeface.NORMAL);
            mViewBind.serverTabStudy.setTypeface(null, Typeface.BOLD);
            mViewBind.serverTabResearch.setTypeface(null, Typeface.NORMAL);
            if (mServerCategoryBeans.size() >= 2) {
                selectedFragment(mServerCategoryBeans.get(1));
            }
        });

        mViewBind.serverTabResearch.setOnClickListener(view -> {
            mViewBind.serverTabProduction.setTypeface(null, Typeface.NORMAL);
            mViewBind.serverTabStudy.setTypeface(null, Typeface.NORMAL);
            mViewBind.serverTabResearch.setTypeface(null, Typeface.BOLD);
            if (mServerCategoryBeans.size() >= 3) {
                selectedFragment(mServerCategoryBeans.get(2));
            }
        });


        // The first category is shown only if this request succeeds. On a failed request the
        // container stays empty and no message appears.
        getCategoryData();
    }

    /**
     * 获取分类列表
     */
    private void getCategoryData() {
        HttpHelper.ob().post(Config.KNOWLEDGE_CATEGORY, new HttpCallback<ServerCategoryBean>() {
            @Override
            public void onSuccess(@NonNull ServerCategoryBean response) {
                // Only code 200 counts as success. The production tab is bolded to match showing
                // category 0, but the other tabs' typefaces are left as they were.
                if (response.getCode() == 200) {
                    mServerCategoryBeans = response.getData();
                    mViewBind.serverTabProduction.setTypeface(null, Typeface.BOLD);
                    if (mServerCategoryBeans.size() >= 1) {
                        selectedFragment(mServerCategoryBeans.get(0));
                    }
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
     * 切换fragment
     */
    private void selectedFragment(ServerCategoryBean.Data item) {
        // The child fragment is chosen by item.getRemarks() being "1", "2" or "3", not by tab
        // position. Any other value hides everything and adds nothing. The item is only passed
        // when a fragment is first created; later selections just show the existing instance.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // After the page is recreated, the child FragmentManager can already hold these fragments
        // while the fields are null. Adopting them first lets hideFragment hide them and stops a
        // second copy from being added.
        findRestoredFragments();
        hideFragment(ft);
        if (item.getRemarks().equals("1")) {
            if (serverProductionFragment == null) {
                serverProductionFragment = ServerProductionFragment.newInstance(item);
                ft.add(mViewBind.severFragmentLayout.getId(), serverProductionFragment);
            } else {
                ft.show(serverProductionFragment);
            }
        }else if (item.getRemarks().equals("2")) {
            if (serverStudyFragment == null) {
                serverStudyFragment = ServerStudyFragment.newInstance(item);
                ft.add(mViewBind.severFragmentLayout.getId(), serverStudyFragment);
            } else {
                ft.show(serverStudyFragment);
            }
        }else if (item.getRemarks().equals("3")) {
            if (serverResearchFragment == null) {
                serverResearchFragment = ServerResearchFragment.newInstance(item);
                ft.add(mViewBind.severFragmentLayout.getId(), serverResearchFragment);
            } else {
                ft.show(serverResearchFragment);
            }
        }
        // commit schedules the transaction to run later rather than applying it at once.
        ft.commit();
    }

    private void findRestoredFragments() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Only the first instance of each type is adopted, and a field that is already set is
            // kept. The else-if chain stores each fragment in at most one field.
            if (serverProductionFragment == null && fragment instanceof ServerProductionFragment) {
                serverProductionFragment = (ServerProductionFragment) fragment;
            } else if (serverStudyFragment == null && fragment instanceof ServerStudyFragment) {
                serverStudyFragment = (ServerStudyFragment) fragment;
            } else if (serverResearchFragment == null && fragment instanceof ServerResearchFragment) {
                serverResearchFragment = (ServerResearchFragment) fragment;
            }
        }
    }

    /**
     * 隐藏全部Fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        // Hides every fragment created so far, so only the one added or shown next is visible.
        // Null fields are fragments not yet created.
        if (serverProductionFragment != null) {
            ft.hide(serverProductionFragment);
        }
        if (serverStudyFragment != null) {
            ft.hide(serverStudyFragment);
        }
        if (serverResearchFragment != null) {
            ft.hide(serverResearchFragment);
        }
    }

}
