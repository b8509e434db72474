/*
 * Searches products by name and shows the results in a two-column grid. A search starts from the
 * search icon or from the keyboard's search action, which clicks the icon, so both paths share the
 * empty-text check. One request fetches up to 100 matches and replaces the list, and clearing the
 * text field empties the list without a request.
 */
package com.privaren.dbnc.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.GridNeverLayoutManager;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.databinding.ActivitySerachBinding;
import com.privaren.dbnc.home.adapter.HomeLandMarkShopAdapter;
import com.privaren.dbnc.home.bean.HomeLandmarkBean;
import com.privaren.dbnc.home.bean.SearchResultBean;

import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySerachBinding> {

    private HomeLandMarkShopAdapter mHomeLandMarkShopAdapter;

    @Override
    protected ActivitySerachBinding getViewBinding() {
        return ActivitySerachBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.backIv.setOnClickListener(v -> finish());
        mViewBind.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action is routed to the icon's click handler; any other action
            // returns false and is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewBind.searchIv.performClick();
                return true;
            }
            return false;
        });
        mViewBind.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field clears the shown results locally; typing alone never sends a
                // request.
                if (TextUtils.isEmpty(s)){
                    mHomeLandMarkShopAdapter.getDataLists().clear();
                    mHomeLandMarkShopAdapter.notifyDataSetChanged();
                }
            }
        });
        mViewBind.searchIv.setOnClickListener(v -> {
            String s = mViewBind.searchEt.getText().toString();
            if (TextUtils.isEmpty(s)) {
                // With no text, the field's hint is shown as a toast instead of searching.
                XToast.showToast(mViewBind.searchEt.getHint().toString());
            } else {
                searchRequest(s);
            }
        });
        // Two columns per row.
        mViewBind.searchRecyclerView.setLayoutManager(new GridNeverLayoutManager(this, 2));
        mHomeLandMarkShopAdapter = new HomeLandMarkShopAdapter(this);
        mViewBind.searchRecyclerView.setAdapter(mHomeLandMarkShopAdapter);
    }

    /* 全局搜索请求 */
    private void searchRequest(String content) {
        // Hides the keyboard before the request is sent.
        hideInput(mViewBind.searchEt);
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", content);
        // Only page 1 with a page size of 100 is requested, both as strings, so matches past the
        // first 100 are not shown.
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        HttpHelper.ob().post(Config.SEARCH_PRODUCT, map, new HttpCallback<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean bean) {
                if (bean.getCode() == 200) {
                    List<HomeLandmarkBean.Data.ProductList> data = bean.getData();
                    // A non-empty result replaces the whole list; null or empty data clears it and
                    // shows a no-data toast.
                    if (data != null && data.size() > 0) {
                        mHomeLandMarkShopAdapter.upDataNotifyAll(data);
                    } else {
                        mHomeLandMarkShopAdapter.getDataLists().clear();
                        mHomeLandMarkShopAdapter.notifyDataSetChanged();
                        XToast.showToast( "暂无数据");
                    }
                } else {
                    // A non-200 code shows the server's message and keeps the current list.
                    XToast.showToast( bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
