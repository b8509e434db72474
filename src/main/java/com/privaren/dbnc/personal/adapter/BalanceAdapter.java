/*
 * Renders balance records as income or spending rows, each with a time and a remarks line. A
 * record of type "1" shows its own note and a plus sign before the price. Any other type shows a
 * fixed spending label and a minus sign.
 */
package com.privaren.dbnc.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterBalanceBinding;
import com.privaren.dbnc.personal.bean.BalanceListBean;

import java.util.List;

public class BalanceAdapter extends CRecycleAdapter<AdapterBalanceBinding, BalanceListBean.Data.Records> {
    public BalanceAdapter(Context mContext, List<BalanceListBean.Data.Records> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterBalanceBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterBalanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterBalanceBinding> holder, int position, BalanceListBean.Data.Records item) {
        // Price 20 shows "+20" for type "1" and "-20" for any other type; the sign comes only from
        // this check, not from the price.
        if (item.getType().equals("1")) {
            holder.binding.balanceFromItem.setText(item.getNote());
            holder.binding.balanceNumberItem.setText("+" + item.getPrice());
        } else {
            holder.binding.balanceFromItem.setText("消费");
            holder.binding.balanceNumberItem.setText("-" + item.getPrice());
        }

        // The creation timestamp is turned into readable text by DateUtils before display.
        holder.binding.balanceTimeItem.setText(DateUtils.timeStampToStr(item.getCreateDate()));
        // The money column shows the record's remarks text, not the price.
        holder.binding.balanceMoneyItem.setText(item.getRemarks());
    }

}
