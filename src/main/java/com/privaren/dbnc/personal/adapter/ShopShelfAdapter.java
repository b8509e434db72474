/*
 * Shows a list of ShopShelfBean product lines, each with image, name, spec text, an "x"-prefixed
 * quantity and price. Tapping a row opens ShopDetailActivity with the product id, unless the
 * adapter was built with isOpenClick set to false, as OrderAdapter does for the products inside an
 * order.
 */
package com.privaren.dbnc.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterConfirmShopBinding;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.personal.bean.ShopShelfBean;

import java.util.List;

public class ShopShelfAdapter extends CRecycleAdapter<AdapterConfirmShopBinding, ShopShelfBean> {
/**
 * Defaults to true, so adapters made with the two shorter constructors always open product detail
 * on tap.
 */
private boolean isOpenClick = true;
    public ShopShelfAdapter(Context mContext) {
        super(mContext);
    }

    public ShopShelfAdapter(Context mContext, List<ShopShelfBean> mDataLists) {
        super(mContext, mDataLists);
    }

    public ShopShelfAdapter(Context mContext, List<ShopShelfBean> mDataLists,boolean isOpenClick) {
        super(mContext, mDataLists);
        this.isOpenClick =isOpenClick;
    }

    @Override
    protected AdapterConfirmShopBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterConfirmShopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(@NonNull BaseRecyclerHolder<AdapterConfirmShopBinding> holder, int position, ShopShelfBean item) {
        // The product image is loaded through IHelper into the row's image view, fitted to the
        // view's size.
        IHelper.ob().load(ImgC.New(mContext).url(item.getProductPic()).fit().view(holder.binding.confirmShopImageItem));
        holder.binding.confirmShopTitleItem.setText(item.getProductName());
        holder.binding.confirmShopSpecificationItem.setText(item.getSpecifications());
        // The quantity gets an "x" prefix, e.g. 3 shows "x3"; the price on the next line is set
        // without a currency sign.
        holder.binding.confirmShopNumberItem.setText("x"+item.getQuantity());//产品个数
        holder.binding.confirmShopPriceItem.setText(item.getPrice());
        // The listener is installed on every row, and the flag is checked at tap time, so rows
        // with clicks disabled simply ignore taps.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (isOpenClick){
                Intent intent = new Intent();
                intent.putExtra("shopId", item.getId());
                intent.setClass(mContext, ShopDetailActivity.class);
                mContext.startActivity(intent);
            }

        });
    }
}
