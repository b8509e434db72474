/*
 * Lists member records, one row per member. Each row shows the member's icon, loaded through
 * IHelper, along with the nickname, the phone and the creation date.
 */
package com.privaren.dbnc.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.privaren.dbnc.databinding.AdapterFirstMemberBinding;
import com.privaren.dbnc.personal.bean.FirstMemberEntity;

import java.util.List;

public class FirstMemberAdapter extends CRecycleAdapter<AdapterFirstMemberBinding, FirstMemberEntity.Data> {
    public FirstMemberAdapter(Context mContext, List<FirstMemberEntity.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterFirstMemberBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToRoot) {
        return AdapterFirstMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<AdapterFirstMemberBinding> holder, int position, FirstMemberEntity.Data item) {
        // Only a URL and a target view are given, with no placeholder or error image, so the image
        // view's look until loading ends is left to IHelper.
        IHelper.ob().load(ImgC.New(mContext).url(item.getIcon()).view(holder.binding.firstMemberImage));
        holder.binding.firstMemberName.setText(item.getNickname());
        holder.binding.firstMemberPhone.setText(item.getPhone());
        // The raw creation timestamp goes through DateUtils.timeStampToStr first, so the row shows
        // formatted text rather than the number.
        String s = DateUtils.timeStampToStr(item.getCreate_date());
        holder.binding.firstMemberTime.setText(s);

    }
}
