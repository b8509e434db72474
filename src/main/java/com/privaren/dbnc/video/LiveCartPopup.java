/*
 * Bottom popup that lists live-stream shop records in a vertical RecyclerView, using CartAdapter
 * with the cart_item row layout. The constructor keeps the list in mList, and onCreate hands that
 * same list to the adapter.
 */
package com.privaren.dbnc.video;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.bean.LiveShopListBean;
import com.privaren.dbnc.video.live.CartAdapter;

import java.util.List;

public class LiveCartPopup extends BottomPopupView {

    List<LiveShopListBean.DataDTO.RecordsDTO> mList;

    public LiveCartPopup(@NonNull Context context, List<LiveShopListBean.DataDTO.RecordsDTO> mList) {
        super(context);
        this.mList = mList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView cartRecyclerView = findViewById(R.id.cart_recycler_view);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cartRecyclerView.setAdapter(new CartAdapter(R.layout.cart_item, mList));
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the app height, truncated to int, so an app height of 2000 px
        // gives 1600 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.8);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cart;
    }
}
