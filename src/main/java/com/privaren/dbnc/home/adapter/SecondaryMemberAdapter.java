/*
 * Backs a RecyclerView list of secondary members, where each row shows an image resource, a name
 * and a time from one SecondaryMemberEntity. The list goes to the base CRecycleAdapter
 * constructor, and the two overrides below build and fill each row.
 */
package com.privaren.dbnc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterSecondaryMemberBinding;
import com.privaren.dbnc.personal.bean.SecondaryMemberEntity;

import java.util.List;

public class SecondaryMemberAdapter extends CRecycleAdapter<AdapterSecondaryMemberBinding, SecondaryMemberEntity> {

    public SecondaryMemberAdapter(Context mContext, List<SecondaryMemberEntity> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterSecondaryMemberBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean isComputeWidthHeight) {
        // The third argument is passed straight through as attachToParent of the generated
        // binding's inflate, so the base class's choice for isComputeWidthHeight decides whether
        // the row is attached to the parent.
        return AdapterSecondaryMemberBinding.inflate(LayoutInflater.from(parent.getContext()),parent,isComputeWidthHeight);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterSecondaryMemberBinding> holder, int position, SecondaryMemberEntity secondaryMemberEntity) {
        // setImageResource takes an int resource id, so getMemberImg must return a drawable
        // resource, not an image URL.
        holder.binding.rivImg.setImageResource(secondaryMemberEntity.getMemberImg());
        holder.binding.tvName.setText(secondaryMemberEntity.getMemberName());
        holder.binding.tvTime.setText(secondaryMemberEntity.getMemberTime());

    }
}
