/*
 * Hosts a home screen with a toolbar and three text tabs that swap three child fragments
 * (landmark, brand, function) in one container. Each tab click bolds its own label, resets the
 * other two to normal, and calls selectedFragment with index 0, 1 or 2. A child fragment is
 * created on first use and afterwards only hidden and shown, so it keeps its views and loaded data
 * across switches. The fields that hold the children are refilled from the child fragment manager
 * before every switch.
 */
package com.privaren.dbnc.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.base.ui.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentHomeBinding;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    private String[] mTitles=new String[]{"地标街","品牌馆","功能厅"};
    private HomeLandmarkFragment mHomeLandmarkFragment;
    private HomeBrandFragment mHomeBrandFragment;
    private HomeFunctionFragment mHomeFunctionFragment;
    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean root) {
        return FragmentHomeBinding.inflate(inflater, container, root);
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
        //地址
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.location);
        mViewBind.appToolbar.setNavigationOnClickListener((view)->{
            changeAddress();
        });
        //购物车
        mViewBind.appToolbar.inflateMenu(R.menu.shop_cart_menu);
        // The cart screen opens only when isLoginCode returns true. The listener returns true for
        // every menu item, which marks the click as handled.
        mViewBind.appToolbar.setOnMenuItemClickListener((item)->{
            if(item.getItemId()==R.id.home_shop_cart){
                if(isLoginCode()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ShopCarActivity.class);
                    startActivity(intent);
                }
            }
            return true;
        });

        mViewBind.homeTabLandMart.setOnClickListener((view)->{
            mViewBind.homeTabLandMart.setTypeface(null, Typeface.BOLD);
            mViewBind.homeTabBrand.setTypeface(null, Typeface.NORMAL);
            mViewBind.homeTabFunction.setTypeface(null, Typeface.NORMAL);
            selectedFragment(0);
        });
        mViewBind.homeTabBrand.setOnClickListener((view)->{
            mViewBind.homeTabLandMart.setTypeface(null, Typeface.NORMAL);
            mViewBind.homeTabBrand.setTypeface(null, Typeface.BOLD);
            mViewBind.homeTabFunction.setTypeface(null, Typeface.NORMAL);
            selectedFragment(1);
        });
        mViewBind.homeTabFunction.setOnClickListener((view)->{
            mViewBind.homeTabLandMart.setTypeface(null, Typeface.NORMAL);
            mViewBind.homeTabBrand.setTypeface(null, Typeface.NORMAL);
            mViewBind.homeTabFunction.setTypeface(null, Typeface.BOLD);
            selectedFragment(2);
        });
        // The initial state matches a click on the first tab: its label is bold and fragment 0 is
        // shown.
        mViewBind.homeTabLandMart.setTypeface(null, Typeface.BOLD);
        selectedFragment(0);

    }

    private void changeAddress() {

    }




    /**
     * Example: with landmark showing, selectedFragment(1) hides landmark and, on the first call,
     * adds a new HomeBrandFragment to homeFragmentLayout; later calls only show it. An index
     * outside 0..2 leaves every child hidden.
     */
    private void selectedFragment(int i){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Must run before hideFragment. After state restoration the child manager already holds
        // recreated children while these fields are null; without this lookup the switch would add
        // a second instance over the restored one.
        findRestoredFragments();
        hideFragment(transaction);
        if(i==0){
            if(mHomeLandmarkFragment==null){
                mHomeLandmarkFragment=new HomeLandmarkFragment();
                transaction.add(mViewBind.homeFragmentLayout.getId(),mHomeLandmarkFragment);
            }else {
                transaction.show(mHomeLandmarkFragment);
            }
        }else if(i==1){
            if(mHomeBrandFragment==null){
                mHomeBrandFragment=new HomeBrandFragment();
                transaction.add(mViewBind.homeFragmentLayout.getId(),mHomeBrandFragment);
            }else {
                transaction.show(mHomeBrandFragment);
            }
        }else if(i==2) {
            if (mHomeFunctionFragment == null) {
                mHomeFunctionFragment = new HomeFunctionFragment();
                transaction.add(mViewBind.homeFragmentLayout.getId(), mHomeFunctionFragment);
            } else {
                transaction.show(mHomeFunctionFragment);
            }
        }
        // commit schedules the transaction to run later rather than applying it at once.
        transaction.commit();
    }
    private void findRestoredFragments(){
        for(Fragment fragment:getChildFragmentManager().getFragments()){
            // Each field is taken only while still null, so a fragment already held is never
            // replaced, and the first child of each type in the manager's list wins.
            if(mHomeLandmarkFragment==null&&fragment instanceof HomeLandmarkFragment){
                mHomeLandmarkFragment=(HomeLandmarkFragment)fragment;
            }else if(mHomeBrandFragment==null&&fragment instanceof HomeBrandFragment){
                mHomeBrandFragment=(HomeBrandFragment)fragment;
            }else if(mHomeFunctionFragment==null&&fragment instanceof HomeFunctionFragment){
                mHomeFunctionFragment=(HomeFunctionFragment)fragment;
            }
        }
    }
    private void hideFragment(FragmentTransaction transaction){
        // Hides every known child, including the one about to be chosen. The later show in the
        // same transaction is applied after this hide, so the chosen child ends up visible. A
        // child created in this call is still null here and is added visible.
        if(mHomeLandmarkFragment!=null){
            transaction.hide(mHomeLandmarkFragment);
        }
        if(mHomeBrandFragment!=null){
            transaction.hide(mHomeBrandFragment);
        }
        if(mHomeFunctionFragment!=null){
            transaction.hide(mHomeFunctionFragment);
        }
    }


}
