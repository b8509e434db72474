/*
 * Shows one paged order list filtered by a type string. newInstance stores the type in the
 * fragment's arguments and onCreate reads it back; initView wires the RecyclerView and a refresh
 * layout that only supports loading more. Every onResume resets to page 1 and fetches again, and
 * every load-more fetches the next page. mPageNum is shared between each request and its callback,
 * which decides whether the response replaces or extends the list.
 */
package com.privaren.dbnc.personal.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.XToast;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.databinding.FragmentBaseRecycleBinding;
import com.privaren.dbnc.personal.adapter.OrderAdapter;
import com.privaren.dbnc.personal.bean.OrderListBean;

import java.util.HashMap;
import java.util.Map;

public class OrderFragment extends BaseFragment<FragmentBaseRecycleBinding> {
    private static final String ARG_TYPE = "type";

    private String type;
    /**
     * Page to request next; starts at 1, is reset to 1 on every resume and advances only after a
     * successful response.
     */
    private int mPageNum = 1;
    private OrderAdapter orderAdapter;

    /**
     * The type travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static OrderFragment newInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null and is sent as null in the request.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    protected FragmentBaseRecycleBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentBaseRecycleBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initView() {
        orderAdapter = new OrderAdapter(requireContext());
        mViewBind.baseDbRecycle.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBind.baseDbRecycle.setAdapter(orderAdapter);
        mViewBind.baseDbSmartRefresh.setRefreshFooter(new BallPulseFooter(requireContext()));
        // Pull-to-refresh is off; a reload from page 1 happens only in onResume.
        mViewBind.baseDbSmartRefresh.setEnableRefresh(false);
        mViewBind.baseDbSmartRefresh.setDisableContentWhenLoading(false);
        // Loads the page held in mPageNum, which the last success has already advanced.
        mViewBind.baseDbSmartRefresh.setOnLoadMoreListener(refreshLayout -> orderListData());
        ((SimpleItemAnimator) mViewBind.baseDbRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes the next response replace the list, so returning to this
        // screen shows fresh data instead of appending duplicates.
        mPageNum = 1;
        orderListData();
    }

    private void orderListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNum", mPageNum);
        // Fixed page size of 10 per request.
        map.put("pageSize", 10);
        HttpHelper.ob().post(Config.ORDER_LIST, map, new HttpCallback<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean bean) {
                if (bean.getCode() == 200) {
                    // Trace: resume requests page 1, which replaces the list and sets the counter
                    // to 2; a load-more then requests page 2, which is appended and sets the
                    // counter to 3.
                    if (mPageNum == 1) {
                        orderAdapter.upDataNotifyAll(bean.getData());
                    } else {
                        orderAdapter.addDataNotifyItem(bean.getData());
                    }
                    // Advanced only on code 200, so a rejected page is requested again on the next
                    // load-more.
                    mPageNum++;
                } else {
                    XToast.error(bean.getMsg());
                }
                // Stops the footer animation whether or not the code was 200; onFailed does the
                // same.
                mViewBind.baseDbSmartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                mViewBind.baseDbSmartRefresh.finishLoadMore();
            }
        });
    }

}
