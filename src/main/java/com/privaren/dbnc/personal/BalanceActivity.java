/*
 * Shows the account balance and a paged list of balance records, and opens WithdrawalsActivity
 * from a button. The balance and the first page are requested once from initActivity. Further
 * pages load only through the pull-up footer, because pull-down refresh is disabled. mPageNum is
 * the one piece of shared state: the list callback reads it to choose between replacing and
 * appending, and advances it after each successful page.
 */
package com.privaren.dbnc.personal;

import android.content.Intent;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.LinearNeverLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityBalanceBinding;
import com.privaren.dbnc.personal.adapter.BalanceAdapter;
import com.privaren.dbnc.personal.bean.BalanceListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BalanceActivity extends BaseActivity<ActivityBalanceBinding> {
    /**
     * The same list instance is handed to the adapter, which receives each new page through
     * upDataNotifyAll and addDataNotifyItem.
     */
    private List<BalanceListBean.Data.Records> recordsData;
    private BalanceAdapter balanceAdapter;
    /**
     * Page to request next. It advances only after a 200 response, so a failed page is asked for
     * again on the next load-more.
     */
    private int mPageNum = 1;
    /**
     * Kept as the string the server returns, with no number formatting applied.
     */
    private String balance;

    @Override
    protected ActivityBalanceBinding getViewBinding() {
        return ActivityBalanceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBind.balanceToolbar).statusBarDarkFont(true,.2f).init();
    }

    @Override
    protected void initActivity() {
        //nav
        mViewBind.balanceToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.balanceToolbar.setNavigationOnClickListener(v -> finish());
        mViewBind.balanceWithdrawalBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this,WithdrawalsActivity.class);
            startActivity(intent);
        });

        //smart
        mViewBind.balanceSmartRefresh.setRefreshFooter(new BallPulseFooter(this));
        // Only load-more is active, so once the first page has loaded the list can grow but cannot
        // be reloaded from this screen.
        mViewBind.balanceSmartRefresh.setEnableRefresh(false);
        mViewBind.balanceSmartRefresh.setDisableContentWhenLoading(false);
        mViewBind.balanceSmartRefresh.setOnLoadMoreListener(refreshLayout -> initConsumeList());

        //recyclerview
        SimpleItemAnimator anim = (SimpleItemAnimator) mViewBind.balanceRecycle.getItemAnimator();
        // Throws NullPointerException at once if the RecyclerView has no item animator, instead of
        // failing on the next line.
        Objects.requireNonNull(anim);
        // Turns off the cross-fade that SimpleItemAnimator plays when an item changes, so updated
        // rows redraw without animating.
        anim.setSupportsChangeAnimations(false);
        recordsData = new ArrayList<>();
        balanceAdapter = new BalanceAdapter(this, recordsData);

        LinearNeverLayoutManager manager = new LinearNeverLayoutManager(this);
        mViewBind.balanceRecycle.setNestedScrollingEnabled(false);
        mViewBind.balanceRecycle.setLayoutManager(manager);
        mViewBind.balanceRecycle.setAdapter(balanceAdapter);

        initBalance();
        // Resets to page 1 so that the first response replaces the adapter contents instead of
        // appending to them.
        mPageNum = 1;
        initConsumeList();
    }

    private void initBalance() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; the request is identified by the endpoint alone.
        HttpHelper.ob().post(Config.PERSION_COUNT_BALANCE, map, new HttpCallback<ResultBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(ResultBean balanceEntity) {
                // Reads the public code field directly; on any other code the balance text keeps
                // its previous value.
                if (balanceEntity.code == 200){
                    balance = balanceEntity.getData();
                    mViewBind.balanceMoney.setText(balance);
                }
            }
        });
    }

    private void initConsumeList(){

        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum",mPageNum);
        // Fixed at 10 records per page. For example, the second load-more after the first page
        // sends pageNum 2 and pageSize 10.
        map.put("pageSize",10);
        HttpHelper.ob().post(Config.PERSONAL_BALANCE_SHOW, map, new HttpCallback<BalanceListBean>() {
            @Override
            public void onFailed(String msg) {
                mViewBind.balanceSmartRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(BalanceListBean balanceListBean) {
                if (balanceListBean.getCode() == 200){
                    // Trace: the first call sends page 1 and replaces the list, then mPageNum
                    // becomes 2. A load-more sends 2 and appends, then mPageNum becomes 3.
                    if (mPageNum == 1) {
                        balanceAdapter.upDataNotifyAll(balanceListBean.getData().getRecords());
                    } else {
                        balanceAdapter.addDataNotifyItem(balanceListBean.getData().getRecords());
                    }
                    mPageNum++;
                }
                // Called whether or not the code was 200, so the footer animation always stops
                // after a response.
                mViewBind.balanceSmartRefresh.finishLoadMore();
            }

        });
    }

}
