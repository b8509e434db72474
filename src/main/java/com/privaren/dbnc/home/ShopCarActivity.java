/*
 * Shows the user's cart as a paged list with per-row selection, a select-all toggle, a running
 * total, and a button that either checks out or deletes. Rows come from shopCarListData, which
 * replaces the list on page 1 and appends on later pages. The row callback and computeAllMoney
 * both rebuild money from every loaded row's select flag. isDelete decides whether the submit
 * button opens ConfirmOrderActivity with the selected cart ids or posts them for deletion, after
 * which the cart reloads from page 1.
 */
package com.privaren.dbnc.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityShopCarBinding;
import com.privaren.dbnc.home.adapter.ShopCarAdapter;
import com.privaren.dbnc.home.bean.ShopCarListBean;
import com.privaren.dbnc.personal.order.ConfirmOrderActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Objects;

public class ShopCarActivity extends BaseActivity<ActivityShopCarBinding> {
    private ShopCarAdapter shopCarAdapter;
    private int mPageNum = 1;
    private boolean isDelete = false;
    /**
     * Sent as order_type on checkout: "2" when the select-all box is ticked, "1" otherwise.
     */
    private String isAllSelect = "1";//2 全选  1 反选
    /**
     * Sum of quantity times price over the selected loaded rows; it is recomputed from zero on
     * every change, never adjusted incrementally.
     */
    private double money;

    @Override
    protected ActivityShopCarBinding getViewBinding() {
        return ActivityShopCarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        shopListView();
        mPageNum = 1;
        shopCarListData();
    }


    private void shopListView() {
        shopCarAdapter = new ShopCarAdapter(this);
        // The position argument is ignored and the whole total is rebuilt from every loaded row.
        // For example, selected rows of 2 × 9.5 and 1 × 3 give 22.0, shown as 22.00.
        shopCarAdapter.setCarCallback(postion -> {
            money = 0d;
            for (int i = 0; i < shopCarAdapter.onDataCount(); i++) {
                ShopCarListBean.Data.Records records = shopCarAdapter.getDataItem(i);
                Integer num = Integer.valueOf(records.getQuantity());
                Double price = Double.valueOf(records.getPrice());
                if (records.isSelect) {
                    double itemMoney = num * price;
                    money += itemMoney;
                }
            }
            mViewBind.shopCarPayMoney.setText(new DecimalFormat("0.00").format(money));
        });
        mViewBind.shopCarRecycle.setLayoutManager(new LinearNeverLayoutManager(this));
        mViewBind.shopCarRecycle.setAdapter(shopCarAdapter);

        mViewBind.shopCarAllSelectLinear.setOnClickListener(view -> {
            // A tap anywhere in the row toggles the box, and the new state both sets isAllSelect
            // and forces every row to that state.
            mViewBind.shopCarAllSelect.setChecked(!mViewBind.shopCarAllSelect.isChecked());
            if (mViewBind.shopCarAllSelect.isChecked()) {
                //全选
                isAllSelect = "2";
            } else {
                //反选
                isAllSelect = "1";
            }
            computeAllMoney(mViewBind.shopCarAllSelect.isChecked());
        });

        mViewBind.shopCarSmartRefresh.setRefreshFooter(new BallPulseFooter(this));
        mViewBind.shopCarSmartRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mViewBind.shopCarSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.shopCarSmartRefresh.setOnLoadMoreListener(refreshLayout -> shopCarListData());
        ((SimpleItemAnimator) Objects.requireNonNull(mViewBind.shopCarRecycle.getItemAnimator())).setSupportsChangeAnimations(false);

        // isDelete flips after the labels change, so the first tap enters delete mode (完成 and 删除,
        // with the total hidden) and the next tap returns to checkout mode.
        mViewBind.shopCarEdit.setOnClickListener(view -> {
            if (!isDelete) {
                //做删除
                mViewBind.shopCarEdit.setText("完成");
                mViewBind.shopCarPayMoney.setVisibility(View.GONE);
                mViewBind.shopCarTxtV.setVisibility(View.GONE);
                mViewBind.shopCarSubmit.setText("删除");
            } else {
                //编辑
                mViewBind.shopCarEdit.setText("编辑");
                mViewBind.shopCarPayMoney.setVisibility(View.VISIBLE);
                mViewBind.shopCarTxtV.setVisibility(View.VISIBLE);
                mViewBind.shopCarSubmit.setText("结算");
            }
            isDelete = !isDelete;
        });

        mViewBind.shopCarSubmit.setOnClickListener(view -> {
            // Collects the ids of selected rows, each followed by a comma; for example, ids 5 and
            // 8 give "5,8,", and no selection gives an empty string.
            StringBuilder cartIds = new StringBuilder();
            for (int i = 0; i < shopCarAdapter.onDataCount(); i++) {
                ShopCarListBean.Data.Records records = shopCarAdapter.getDataItem(i);
                if (records.isSelect()) {
                    //选中
                    cartIds.append(records.getId()).append(",");
                }
            }

            // The same id string goes to checkout or to deletion, depending on the current mode.
            if (!isDelete) {
                //结算
                Intent intent = new Intent();
                intent.putExtra("order_type", isAllSelect);
                intent.putExtra("order_order_type", "1");
                intent.putExtra("order_cart_id", cartIds.toString());
                intent.setClass(ShopCarActivity.this, ConfirmOrderActivity.class);
                startActivity(intent);
            } else {
                //删除
                deleteShopCarItem(cartIds.toString());
            }
        });
    }

    private void shopCarListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", mPageNum);
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.SHOP_CART_LIST, map, new HttpCallback<ShopCarListBean>() {
            @Override
            public void onSuccess(ShopCarListBean bean) {
                if (bean.getCode() == 200) {
                    // Page 1 replaces the adapter data and later pages append. The counter
                    // advances only after a 200 response, so a failed load-more retries the same
                    // page.
                    if (mPageNum == 1) {
                        shopCarAdapter.upDataNotifyAll(bean.getData().getRecords());
                    } else {
                        shopCarAdapter.addDataNotifyItem(bean.getData().getRecords());
                    }
                    mPageNum++;
                } else {
                    XToast.error(bean.getMsg());
                }
                mViewBind.shopCarSmartRefresh.finishLoadMore();//结束加载
            }

            @Override
            public void onFailed(String message) {
                mViewBind.shopCarSmartRefresh.finishLoadMore();//结束加载
            }
        });
    }

    /**
     * Sets every loaded row's flag to isAll and adds rows to the sum only when isAll is true, so
     * unticking yields 0.00. The adapter is then redrawn to show the new checkbox states.
     */
    private void computeAllMoney(boolean isAll) {
        money = 0d;
        for (int i = 0; i < shopCarAdapter.onDataCount(); i++) {
            ShopCarListBean.Data.Records records = shopCarAdapter.getDataItem(i);
            records.setSelect(isAll);
            Integer num = Integer.valueOf(records.getQuantity());
            Double price = Double.valueOf(records.getPrice());
            if (isAll) {
                double itemMoney = num * price;
                money += itemMoney;
            }
        }
        shopCarAdapter.notifyDataSetChanged();
        mViewBind.shopCarPayMoney.setText(new DecimalFormat("0.00").format(money));
    }

    private void deleteShopCarItem(String ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        HttpHelper.ob().post(Config.DELETE_CART_SHOP, map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    XToast.success(bean.getMsg());
                    // The reloaded rows come back unticked: so do 全选 and the total.
                    mViewBind.shopCarAllSelect.setChecked(false);
                    isAllSelect = "1";
                    computeAllMoney(false);
                    // Resets to page 1 so the reload replaces the list instead of appending to it.
                    mPageNum = 1;
                    shopCarListData();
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
