/*
 * Loads and lists the second-level members of the member whose id came through newInstance.
 * onCreate reads the id from the arguments, which happens before initView. initView sets up the
 * list and fires one request. In the callback each member becomes a row, and the whole set goes to
 * the adapter in one call. There is no paging or refresh: the list is fetched once each time
 * initView runs.
 */
package com.privaren.dbnc.personal.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.DateUtils;
import com.example.base.ui.BaseFragment;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentSecondaryMemberBinding;
import com.privaren.dbnc.home.adapter.SecondaryMemberAdapter;
import com.privaren.dbnc.personal.bean.FirstMemberEntity;
import com.privaren.dbnc.personal.bean.SecondaryMemberEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Second-level members of one member, from Config.PERSONAL_MEMBER with level 2. The reply has the
 * same shape as the first-level one; each member becomes a SecondaryMemberEntity row with the
 * default avatar, the nickname and the join time.
 */
public class SecondaryMemberFragment extends BaseFragment<FragmentSecondaryMemberBinding> {
    private static final String ARG_ID = "id";

    private String memberId;
    private SecondaryMemberAdapter secondaryMemberAdapter;

    /**
     * The id goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static SecondaryMemberFragment newInstance(String memberId) {
        SecondaryMemberFragment fragment = new SecondaryMemberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments memberId stays null, and the request sends "" in its place.
        if (getArguments() != null) {
            memberId = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected FragmentSecondaryMemberBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentSecondaryMemberBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initView() {
        // Starts empty; rows only appear once the request succeeds.
        secondaryMemberAdapter = new SecondaryMemberAdapter(requireContext(), new ArrayList<>());
        mViewBind.reRecycl.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBind.reRecycl.setAdapter(secondaryMemberAdapter);
        memberData();
    }

    private void memberData() {
        Map<String, Object> map = new HashMap<>();
        // A null id is sent as an empty string and is never left out of the request.
        map.put("id", memberId == null ? "" : memberId);
        map.put("level", 2);
        // The reply is read as FirstMemberEntity because both levels share one reply shape; only
        // the level in the request differs.
        HttpHelper.ob().post(Config.PERSONAL_MEMBER, map, new HttpCallback<FirstMemberEntity>() {
            @Override
            public void onSuccess(FirstMemberEntity bean) {
                // Any code other than 200 shows the server's message and leaves the list as it
                // was.
                if (bean.getCode() == 200) {
                    List<SecondaryMemberEntity> rows = new ArrayList<>();
                    for (FirstMemberEntity.Data member : bean.getData()) {
                        SecondaryMemberEntity row = new SecondaryMemberEntity();
                        // Every row gets the same built-in avatar; nothing in the reply sets the
                        // picture.
                        row.memberImg = R.mipmap.head_portrait;
                        row.memberName = member.getNickname();
                        // create_date goes through DateUtils.timeStampToStr to become the text
                        // shown.
                        row.memberTime = DateUtils.timeStampToStr(member.getCreate_date());
                        rows.add(row);
                    }
                    // Rows keep the reply's order. An empty reply hands the adapter an empty list.
                    secondaryMemberAdapter.upDataNotifyAll(rows);
                } else {
                    XToast.error(bean.getMsg());
                }
            }
        });
    }
}
