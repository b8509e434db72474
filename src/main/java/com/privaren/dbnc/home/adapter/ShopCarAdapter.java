/*
 * Binds shopping-cart records to rows with an image, a name, an attribute, a price, a checkbox and
 * a quantity stepper, and writes user edits back into the record objects. Checking a row stores
 * the flag on its record and asks the registered ShopCarCallback to refresh that position.
 * Changing the amount stores the new quantity and posts it to the cart-edit endpoint, and the row
 * is refreshed only when the response code is 200. Neither refresh happens unless setCarCallback
 * has been called.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.databinding.AdapterShopCarBinding;
import com.privaren.dbnc.home.bean.ShopCarListBean;
import com.privaren.dbnc.personal.bean.WelfareListBean;

import java.util.HashMap;
import java.util.List;

public class ShopCarAdapter extends CRecycleAdapter<AdapterShopCarBinding, ShopCarListBean.Data.Records> {

    /**
     * Stays null until setCarCallback is called, and each use checks it for null, so without a
     * callback the adapter still binds rows but never asks for refreshes.
     */
    private ShopCarCallback carCallback;

    public ShopCarAdapter(Context mContext) {
        super(mContext);
    }

    public ShopCarAdapter(Context mContext, List<ShopCarListBean.Data.Records> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterShopCarBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isComputeWidthHeight) {
        return AdapterShopCarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, isComputeWidthHeight);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterShopCarBinding> holder, int position, ShopCarListBean.Data.Records records) {
        IHelper.ob().load(ImgC.New(mContext).url(records.getProductPic()).fit().view(holder.binding.shopCarImageItem));
        holder.binding.shopCarNameItem.setText(records.getProductName());
        holder.binding.shopCarSizeItem.setText(records.getProductAttr());
        holder.binding.shopCarMoneyItem.setText(records.getPrice());
        // The quantity arrives as text, and Integer.parseInt throws NumberFormatException on null,
        // empty or non-integer text such as "2.0".
        holder.binding.shopCarNumberAmountItem.setAmount(Integer.parseInt(records.getQuantity()));
        holder.binding.shopCarNumberAmountItem.setGoods_storage(999);
        // The previous bind's listener is removed before the stored state is restored, so no
        // record's callback fires here.
        holder.binding.shopCarRadioItem.setOnCheckedChangeListener(null);
        holder.binding.shopCarRadioItem.setChecked(records.isSelect);
        // position is captured when the row is bound, so the callback gets that index even if the
        // row has moved since without being rebound.
        holder.binding.shopCarRadioItem.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            Log.d("===================", "onBaseBindViewHolder: shopCarRadioItem");
            records.setSelect(isChecked);
            if (carCallback != null) carCallback.notifyItem(position);
        });
        holder.binding.shopCarNumberAmountItem.setOnAmountChangeListener((view, amount) -> {
            Log.d("===================", "onBaseBindViewHolder: shopCarNumberAmountItem");
            // The record is changed before the request is sent, so the local quantity keeps the
            // new value whatever the server answers.
            records.setQuantity(String.valueOf(amount));
            updateQuantity(records.getId(), records.getQuantity(), position);
        });
    }


    /**
     * Posts the record id and the new quantity as strings to Config.EDIT_CART_SHOP and reads only
     * the code of the parsed response. Example: the stepper moves to 3, so {id: record id,
     * quantity: "3"} is sent, and a code of 200 calls notifyItem with the bound position.
     */
    private void updateQuantity(String id, String number, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("quantity", number);
        HttpHelper.ob().post(Config.EDIT_CART_SHOP, map,
                new HttpCallback<WelfareListBean>() {
                    @Override
                    public void onSuccess(WelfareListBean s) {
                        // Any other code, like onFailed, leaves the row as it is.
                        if (s.getCode() == 200) {
                            if (carCallback != null) carCallback.notifyItem(position);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                }
        );
    }

    /**
     * The listeners read this field when they fire, not when they are bound, so a callback set
     * after the rows are bound is still used.
     */
    public void setCarCallback(ShopCarCallback carCallback) {
        this.carCallback = carCallback;
    }

    /**
     * Gets the adapter position that was captured when the changed row was bound.
     */
    public interface ShopCarCallback {
        void notifyItem(int position);
    }
}
