/*
 * Draws a vertical timeline of logistics steps, one row per LogisticsBean. The item's type picks
 * the colour: type 0 gets red text and a red dot, and type 1 gets gray text and a gray dot. The
 * last row hides its connecting line and divider, so the timeline stops at the final entry.
 */
package com.privaren.dbnc.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.AdapterLogisticsBinding;
import com.privaren.dbnc.personal.bean.LogisticsBean;

public class LogisticsAdapter extends CRecycleAdapter<AdapterLogisticsBinding, LogisticsBean> {
    /**
     * These values must match what LogisticsBean.getType returns; any other value matches neither
     * case.
     */
    private static final int TYPE_CURR = 0;
    private static final int TYPE_NORMAL = 1;

    public LogisticsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected AdapterLogisticsBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterLogisticsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterLogisticsBinding> holder, int position, LogisticsBean item) {
        // A type outside 0 and 1 sets neither the colour nor the icon, so the row keeps whatever a
        // recycled view last had.
        switch (item.getType()) {
            case TYPE_CURR:
                holder.binding.logisticsAcceptStationItem.setTextColor(Color.parseColor("#cc0033"));
                holder.binding.logisticsTagIconItem.setImageResource(R.drawable.round_red);
                break;
            case TYPE_NORMAL:
                holder.binding.logisticsAcceptStationItem.setTextColor(Color.parseColor("#666666"));
                holder.binding.logisticsTagIconItem.setImageResource(R.drawable.round_gray);
                break;
        }
        holder.binding.logisticsAcceptTimeItem.setText(item.getAcceptTime());
        holder.binding.logisticsAcceptStationItem.setText(item.getAcceptStation());
        // With five items, only position 4 hides the line and divider. INVISIBLE keeps their
        // space, so the row's layout stays the same.
        if (position == mDataLists.size() - 1) {
            holder.binding.logisticsTimeLineItem.setVisibility(View.INVISIBLE);
            holder.binding.logisticsDividerLineItem.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again on every other row, because a recycled view may have been
            // the last row before.
            holder.binding.logisticsTimeLineItem.setVisibility(View.VISIBLE);
            holder.binding.logisticsDividerLineItem.setVisibility(View.VISIBLE);
        }
    }
}
