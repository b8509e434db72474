/*
 * Shows the first-level members under one member in a list. newInstance stores the member id in
 * the fragment's arguments and onCreate reads it back. initView then sets up the list with an
 * empty adapter and asks Config.PERSONAL_MEMBER for that member's level-1 rows. On code 200 the
 * adapter gets the returned data; any other code shows the server message as a toast and leaves
 * the list empty.
 */
package com.privaren.dbnc.personal.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.databinding.FragmentFirstMembeBinding;
import com.privaren.dbnc.personal.adapter.FirstMemberAdapter;
import com.privaren.dbnc.personal.bean.FirstMemberEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * First-level members of one member, from Config.PERSONAL_MEMBER with level 1.
 */
public class FirstMemberFragment extends BaseFragment<FragmentFirstMembeBinding> {
    /**
     * Key shared by newInstance and onCreate; both must use it for the id to arrive.
     */
    private static final String ARG_ID = "id";

    private String memberId;
    private FirstMemberAdapter firstMemberAdapter;

    /**
     * Passing the id through arguments rather than a field lets it be read again when the system
     * recreates the fragment.
     */
    public static FirstMemberFragment newInstance(String memberId) {
        FirstMemberFragment fragment = new FirstMemberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments memberId stays null, and the request then sends "" as the id.
        if (getArguments() != null) {
            memberId = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected FragmentFirstMembeBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentFirstMembeBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initView() {
        // The adapter starts with an empty list and must exist before memberData runs, because the
        // reply handler pushes rows into it.
        firstMemberAdapter = new FirstMemberAdapter(requireContext(), new ArrayList<>());
        mViewBind.reRecycl.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBind.reRecycl.setAdapter(firstMemberAdapter);
        memberData();
    }

    private void memberData() {
        // The request carries no page number or size, so every first-level member comes back in
        // one reply.
        Map<String, Object> map = new HashMap<>();
        map.put("id", memberId == null ? "" : memberId);
        map.put("level", 1);
        HttpHelper.ob().post(Config.PERSONAL_MEMBER, map, new HttpCallback<FirstMemberEntity>() {
            @Override
            public void onSuccess(FirstMemberEntity bean) {
                // 200 is the only success code; anything else, including 0 from a reply without a
                // code, goes to the toast.
                if (bean.getCode() == 200) {
                    firstMemberAdapter.upDataNotifyAll(bean.getData());
                } else {
                    XToast.error(bean.getMsg());
                }
            }
        });
    }
}
