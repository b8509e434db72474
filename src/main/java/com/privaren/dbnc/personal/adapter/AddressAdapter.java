/*
 * Binds address records into list rows that show the name, the phone and one address line. A
 * status flag decides whether each row shows a default-address marker. Each row has two click
 * paths. A row tap in select mode hands the address back to the calling screen. The edit button
 * opens AddressModifyActivity with the address fields as extras. Select mode is fixed when the
 * adapter is built: only the second constructor can turn it on.
 */
package com.privaren.dbnc.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterAddressBinding;
import com.privaren.dbnc.personal.address.AddressManageActivity;
import com.privaren.dbnc.personal.address.AddressModifyActivity;
import com.privaren.dbnc.personal.bean.AddressEntity;

import java.util.List;

public class AddressAdapter extends CRecycleAdapter<AdapterAddressBinding, AddressEntity.Data> {
    /**
     * Chooses whether a row tap returns the address as a result; it stays false unless the boolean
     * constructor sets it.
     */
    private boolean isSelect = false;

    /**
     * Builds the adapter from a ready list; select mode stays off, so row taps do nothing here.
     */
    public AddressAdapter(Context mContext, List<AddressEntity.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    /**
     * Builds the adapter without a list; this is the only way to enable select mode.
     */
    public AddressAdapter(Context mContext, boolean isSelect) {
        super(mContext);
        this.isSelect = isSelect;
    }

    @Override
    protected AdapterAddressBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterAddressBinding> holder, int position, AddressEntity.Data item) {
        holder.binding.tvName.setText(item.getUsername());
        holder.binding.tvPhoneNumber.setText(item.getPhone());
        // The four parts are joined with no separator, so province "P", city "C", county "X" and
        // details "D" display as "PCXD".
        holder.binding.tvAddress.setText(item.getPorvince() + item.getCity() + item.getCounty() + item.getDetails());

        // In select mode the address, with its id, is returned as RESULT_OK and the host is
        // closed. Nothing happens unless the host is AddressManageActivity.
        holder.binding.llAddress.setOnClickListener(view -> {
            if (isSelect) {
                if (mContext instanceof AddressManageActivity) {
                    AddressManageActivity activity = ((AddressManageActivity) AddressAdapter.this.mContext);
                    Intent intent = new Intent();
                    // The name goes under the key "userName" here, while the edit intent below
                    // uses "name"; each receiver must read its own key.
                    intent.putExtra("userName", item.getUsername());
                    intent.putExtra("phone", item.getPhone());
                    intent.putExtra("porvince", item.getPorvince());
                    intent.putExtra("city", item.getCity());
                    intent.putExtra("county", item.getCounty());
                    intent.putExtra("detailaddress", item.getDetails());
                    intent.putExtra("id", item.getId());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });

        // A status of "0" shows the default marker and any other value hides it. Both branches set
        // visibility because a recycled row may still hold the previous item's state.
        if (item.getDefaultStatus().equals("0")) {
            holder.binding.llDefault.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llDefault.setVisibility(View.GONE);
        }
        // Unlike the select result, this intent also carries the postcode and the default status,
        // so the edit screen can prefill every field.
        holder.binding.tvEdit.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("name", item.getUsername());
            intent.putExtra("phone", item.getPhone());
            intent.putExtra("porvince", item.getPorvince());
            intent.putExtra("city", item.getCity());
            intent.putExtra("county", item.getCounty());
            intent.putExtra("detailaddress", item.getDetails());
            intent.putExtra("postcode", item.getCode());
            intent.putExtra("defaultstatus", item.getDefaultStatus());
            intent.putExtra("id", item.getId());
            intent.setClass(mContext, AddressModifyActivity.class);
            mContext.startActivity(intent);
        });
    }
}
