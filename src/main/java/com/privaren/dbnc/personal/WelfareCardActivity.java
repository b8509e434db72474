/*
 * Shows a welfare-card summary (total, used and remaining amounts) above a paged list of records.
 * Two independent requests start in initActivity: initWelfareCard fills the summary once, and
 * initConsume loads the list page by page. mPageNum is the shared cursor between the first load
 * and every later load-more. Pull-to-refresh is disabled, so the only way to fetch more is
 * scrolling to the footer.
 */
package com.privaren.dbnc.personal;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityWelfareCardBinding;
import com.privaren.dbnc.personal.adapter.WelfareCardAdapter;
import com.privaren.dbnc.personal.bean.WelfareCardEntity;
import com.privaren.dbnc.personal.bean.WelfareListBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class WelfareCardActivity extends BaseActivity<ActivityWelfareCardBinding> {

    private WelfareCardAdapter welfareCardAdapter;
    /**
     * Next page to request, starting at 1. It only advances after a code-200 response, so a failed
     * or rejected page is requested again on the next load-more.
     */
    private int mPageNum = 1;

    @Override
    protected ActivityWelfareCardBinding getViewBinding() {
        return ActivityWelfareCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        mViewBind.welfareCardSmartRefresh.setRefreshFooter(new BallPulseFooter(this));
        mViewBind.welfareCardSmartRefresh.setEnableRefresh(false);
        // Keeps the list scrollable and tappable while a load-more is in progress.
        mViewBind.welfareCardSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.welfareCardSmartRefresh.setOnLoadMoreListener(refreshLayout -> initConsume());
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mViewBind.welfareCardRecycle.getItemAnimator();
        // Turning off change animations stops rows from flashing when the adapter notifies
        // changes; requireNonNull throws if the RecyclerView has no item animator.
        Objects.requireNonNull(itemAnimator).setSupportsChangeAnimations(false);
        welfareCardAdapter = new WelfareCardAdapter(this);
        mViewBind.welfareCardRecycle.setLayoutManager(new LinearNeverLayoutManager(WelfareCardActivity.this));
        mViewBind.welfareCardRecycle.setAdapter(welfareCardAdapter);
        initConsume();
        initWelfareCard();
    }

    private void initWelfareCard() {
        Map<String, Object> params = new HashMap<>();
        HttpHelper.ob().post(Config.PERSION_COUNT_CURRENTY, params, new HttpCallback<WelfareCardEntity>() {
            @Override
            public void onSuccess(WelfareCardEntity result) {
                if (result.getCode() == 200) {
                    mViewBind.welfareCardMoney.setText(result.getData().getFornicaamount());
                    mViewBind.welfareCardUsed.setText(result.getData().getBalanceused());
                    mViewBind.welfareCardSurplus.setText(result.getData().getRemainingbalance());
                } else {
                    XToast.error(result.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void initConsume() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        // Fixed page size of 10. For example, the first call sends pageNum 1 and replaces the
        // list, mPageNum becomes 2, and the next load-more sends pageNum 2 and appends.
        params.put("pageSize", 10);
        HttpHelper.ob().post(Config.PERSONAL_CURRENT_SHOW, params, new HttpCallback<WelfareListBean>() {
            @Override
            public void onFailed(String msg) {
                mViewBind.welfareCardSmartRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(WelfareListBean welfareListBean) {
                if (welfareListBean.getCode() == 200) {
                    // Page 1 replaces whatever the adapter holds; every later page is appended
                    // after the existing rows.
                    if (mPageNum == 1) {
                        welfareCardAdapter.upDataNotifyAll(welfareListBean.getData().getRecords());
                    } else {
                        welfareCardAdapter.addDataNotifyItem(welfareListBean.getData().getRecords());
                    }
                    mPageNum++;
                }
                // Called on success, non-200 and failure alike so the footer animation always
                // stops.
                mViewBind.welfareCardSmartRefresh.finishLoadMore();
            }
        });
    }
}
