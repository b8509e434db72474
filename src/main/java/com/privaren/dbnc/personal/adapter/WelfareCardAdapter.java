/*
 * Lists welfare card transactions, one per row. Type "1" is treated as income, showing the
 * record's note and a "+" amount; any other type is shown as "消费" (consumption) with a "-" amount.
 * Every row also shows the creation time and the remarks text.
 */
package com.privaren.dbnc.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterWelfareCardBinding;
import com.privaren.dbnc.personal.bean.WelfareListBean;

import java.util.List;

public class WelfareCardAdapter extends CRecycleAdapter<AdapterWelfareCardBinding, WelfareListBean.Data.Records> {

    public WelfareCardAdapter(Context mContext) {
        super(mContext);
    }

    public WelfareCardAdapter(Context mContext, List<WelfareListBean.Data.Records> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterWelfareCardBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterWelfareCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(@NonNull BaseRecyclerHolder<AdapterWelfareCardBinding> holder, int position, WelfareListBean.Data.Records item) {
        // Only the exact string "1" counts as income: a price of 50 shows "+50" with the note, and
        // any other type shows "-50" with the fixed consumption label.
        if (item.getType().equals("1")){
            holder.binding.welfareCardFromItem.setText(item.getNote());
            holder.binding.welfareCardNumberItem.setText("+"+item.getPrice());//福利卡收入
        }else{
            holder.binding.welfareCardFromItem.setText("消费");
            holder.binding.welfareCardNumberItem.setText("-"+item.getPrice());//使用福利卡
        }
        holder.binding.welfareCardTimeItem.setText(DateUtils.timeStampToStr(item.getCreateDate()));
        // The money field shows getRemarks() rather than a computed amount, so whatever text the
        // record carries appears there as is.
        holder.binding.welfareCardMoneyItem.setText(item.getRemarks());
    }
}
