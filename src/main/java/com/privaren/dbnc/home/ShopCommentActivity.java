/*
 * Shows a product's comments in a list, loaded page by page from the server. initActivity reads
 * the product id from the intent, sets up the toolbar, list and load-more listener, then requests
 * the first page. mPageNum is shared by every request; a response with code 200 fills or extends
 * the list and advances it.
 */
package com.privaren.dbnc.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityShopCommentBinding;
import com.privaren.dbnc.home.adapter.ShopCommentAdapter;
import com.privaren.dbnc.home.bean.AllCommentBean;

import java.util.HashMap;

/**
 * 评论
 */
public class ShopCommentActivity extends BaseActivity<ActivityShopCommentBinding> {

    private String mId;
    /**
     * Next page to request. It starts at 1 and advances only after a response with code 200, so a
     * failed request retries the same page.
     */
    private int mPageNum = 1;
    private ShopCommentAdapter mShopCommentAdapter;

    @Override
    protected ActivityShopCommentBinding getViewBinding() {
        return ActivityShopCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mId = getIntent().getStringExtra("productId");
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> ShopCommentActivity.this.finish());
        mViewBind.allCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mShopCommentAdapter = new ShopCommentAdapter(this);
        mViewBind.allCommentRecyclerView.setAdapter(mShopCommentAdapter);
        // Each load-more gesture calls the same loader, which reads the current mPageNum.
        mViewBind.allCommentSmartRefresh.setOnLoadMoreListener(refreshLayout -> getCommentData());
        getCommentData();
    }

    private void getCommentData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", mId);
        map.put("pageNum", mPageNum);
        map.put("pageSize", 100);
        HttpHelper.ob().post(Config.ORDER_PRODUCT_COMMENT_LIST, map, new HttpCallback<AllCommentBean>() {
            @Override
            public void onFailed(String msg) {
                mViewBind.allCommentSmartRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(AllCommentBean bean) {
                if (bean.getCode() == 200) {
                    // Page 1 replaces the adapter's data and later pages append. For example,
                    // after the first success mPageNum is 2, so the next load appends.
                    if (mPageNum ==1){
                        mShopCommentAdapter.upDataNotifyAll(bean.getData());
                    }else {
                        mShopCommentAdapter.addDataNotifyItem(bean.getData());
                    }
                    mPageNum++;
                } else {
                    XToast.error(bean.getMsg());
                }
                // The load-more indicator is stopped here and in onFailed, so it ends whatever the
                // outcome.
                mViewBind.allCommentSmartRefresh.finishLoadMore();
            }
        });
    }
}
