/*
 * Shows the first page of products for one category and province in a two-column grid. newInstance
 * stores both values in the argument bundle and onCreate reads them back into fields. initView
 * then creates the list and adapter and issues the request, and the response refills that list.
 */
package com.privaren.dbnc.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.databinding.FragmentSecondaryBinding;
import com.privaren.dbnc.home.adapter.HomeSecondaryAdapter;
import com.privaren.dbnc.home.bean.HomeSecondaryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondaryFragment extends BaseFragment<FragmentSecondaryBinding> {
    private HomeSecondaryAdapter secondaryAdapter;
    private List<HomeSecondaryBean.Data> mData;
    private String ProductCategoryId, mProvince;

    private static final String ARG_CATEGORY_ID = "ProductCategoryId";
    private static final String ARG_PROVINCE = "province";

    public SecondaryFragment() {
    }

    /**
     * param1 is the category id and param2 the province. Keeping them in the arguments rather than
     * only in fields lets the system recreate the fragment with the same values.
     */
    public static SecondaryFragment newInstance(String param1, String param2) {
        SecondaryFragment fragment = new SecondaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, param1);
        args.putString(ARG_PROVINCE, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and are posted as null values.
        if (getArguments() != null) {
            ProductCategoryId = getArguments().getString(ARG_CATEGORY_ID);
            mProvince = getArguments().getString(ARG_PROVINCE);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected FragmentSecondaryBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentSecondaryBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initView() {
        // The adapter is given this list; the response refills it in place and then notifies the
        // adapter, rather than assigning a new list.
        mData = new ArrayList<>();
        secondaryAdapter = new HomeSecondaryAdapter(mContext, mData);
        mViewBind.baseDbRecycle.setLayoutManager(new GridNeverLayoutManager(mContext, 2));
        mViewBind.baseDbRecycle.setAdapter(secondaryAdapter);
        getCategoryListData();
    }

    private void getCategoryListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productCategoryId", ProductCategoryId);
        map.put("province", mProvince);
        // Always page 1 with 10 items, with no load-more here, so a category with more than 10
        // products shows only the first 10.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.BRAND_SHOW_PRODUCT_LIST, map, new HttpCallback<HomeSecondaryBean>() {
            @Override
            public void onSuccess(HomeSecondaryBean bean) {
                if (bean.getCode() == 200) {
                    // Clearing before addAll makes a repeated load replace the rows rather than
                    // duplicate them.
                    mData.clear();
                    mData.addAll(bean.getData());
                    secondaryAdapter.notifyDataSetChanged();
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }
}
