/*
 * Shows a parcel's tracking history as a vertical list and lets the user copy its tracking number.
 * On start, initActivity reads the id extra and wires the toolbar back button and the copy button.
 * It then builds the RecyclerView before loading entries, because initData hands its list to the
 * adapter that initRecyclerView creates. The copy button passes the logisticsNumber field to copy,
 * which checks it for emptiness before touching the clipboard.
 */
package com.privaren.dbnc.personal.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityLogisticsBinding;
import com.privaren.dbnc.personal.adapter.LogisticsAdapter;
import com.privaren.dbnc.personal.bean.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity<ActivityLogisticsBinding> {

    private String logisticsNumber;
    private String logisticsName;
    private LogisticsAdapter logisticsAdapter;
    private String logisticsId;

    /**
     * Intent extra key under which callers pass the id that initActivity reads.
     */
    public static final String LOGISTICS_ID = "logistics_ID";

    @Override
    protected ActivityLogisticsBinding getViewBinding() {
        return ActivityLogisticsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        // This is null when the launching Intent has no LOGISTICS_ID extra.
        logisticsId = getIntent().getStringExtra(LOGISTICS_ID);
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener((view)-> finish());
        mViewBind.logisticsNumberCopy.setOnClickListener((view)-> copy(logisticsNumber));
        // Must run before initData, or upDataNotifyAll would be called on a null adapter.
        initRecyclerView();
        initData();
    }

    // Fixed sample tracking entries, newest first
    private void initData() {
        List<LogisticsBean> data = new ArrayList<>();
        // Only this first, newest entry gets 0 as its first argument; every later entry gets 1.
        data.add(new LogisticsBean(0,"2021年6月18日 上午12:04:01","在湖北武汉洪山区光谷公司长江社区便民服务站进行签收扫描，快件已被 已签收 签收"));
        data.add(new LogisticsBean(1,"2021年6月18日 上午11:57:25","在湖北武汉洪山区光谷公司长江社区便民服务站进行派件扫描；派送业务员：老王；联系电话：135****0000在湖北武汉洪山区光谷公司长江社区便民服务站进行派件扫描；派送业务员：老王；联系电话：135****0000"));
        data.add(new LogisticsBean(1,"2021年6月17日 下午4:43:29","在湖北武汉洪山区光谷公司进行快件扫描，将发往：湖北武汉洪山区光谷公司长江社区便民服务站"));
        data.add(new LogisticsBean(1,"2021年6月17日 上午9:11:21","从湖北武汉分拨中心发出，本次转运目的地：湖北武汉洪山区光谷公司"));
        data.add(new LogisticsBean(1,"2021年6月17日 上午1:53:14","在湖南长沙分拨中心进行装车扫描，即将发往：湖北武汉分拨中心"));
        data.add(new LogisticsBean(1,"2021年6月17日 上午1:50:18","在分拨中心湖南长沙分拨中心进行称重扫描"));
        data.add(new LogisticsBean(1,"2021年6月16日 上午11:27:58","在湖南隆回县公司进行到件扫描"));
        logisticsAdapter.upDataNotifyAll(data);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LogisticsActivity.this);
        logisticsAdapter = new LogisticsAdapter(this);
        mViewBind.logisticsRecycle.setLayoutManager(linearLayoutManager);
        mViewBind.logisticsRecycle.setAdapter(logisticsAdapter);
    }

    private void copy(String Number){
        // No tracking number reaches this screen yet (its steps are a fixed sample), so there is
        // nothing to copy and no success to report.
        if (TextUtils.isEmpty(Number)) {
            XToast.error("暂无运单编号");
            return;
        }
        // getSystemService returns Object, so the cast is needed; the null label passed to
        // newPlainText means only the number text is stored.
        ClipboardManager cmb = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, Number));
        XToast.success("复制成功");
    }
}
