/*
 * Shows one chat conversation and lets the user post new messages to it. The full message list is
 * fetched from the server when the screen opens, on pull-to-refresh and whenever a String is
 * posted on the LiveEventBus key "客服", and it replaces the adapter contents each time. Sending
 * goes through a bottom popup editor; when the server accepts the message, the username and
 * content it echoes back are appended locally instead of reloading. Both paths scroll to the last
 * item and share mChatAdapter, which initActivity creates before the first loadData call.
 */
package com.privaren.dbnc.personal;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityChatBinding;
import com.privaren.dbnc.personal.adapter.ChatAdapter;
import com.privaren.dbnc.personal.bean.MessageDetailsBean;
import com.privaren.dbnc.personal.bean.MessageResp;
import com.privaren.dbnc.personal.bean.SendMsgResultBean;
import com.privaren.dbnc.personal.dialog.CustomEditTextBottomPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    private ChatAdapter mChatAdapter;

    @Override
    protected ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        mViewBind.messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; loadData fills it through setNewInstance and refreshView
        // appends to it.
        mChatAdapter = new ChatAdapter(null);
        mViewBind.messageRecyclerView.setAdapter(mChatAdapter);


        // Only pull-down is enabled, because loadData fetches everything in one request, so there
        // is no further page to load.
        mViewBind.messageSmartRefresh.setEnableRefresh(true);
        mViewBind.messageSmartRefresh.setEnableLoadMore(false);
        mViewBind.messageSmartRefresh.setOnRefreshListener(layout -> loadData());

        // The content field and the send button both open the same popup editor rather than taking
        // text directly.
        mViewBind.contentTv.setOnClickListener(view -> inputMessage());
        mViewBind.sendTv.setOnClickListener(view -> inputMessage());


        // The observer is bound to this activity's lifecycle, so events stop reaching it once the
        // activity is destroyed; any value posted triggers a full reload.
        LiveEventBus.get("客服", String.class).observe(this, s -> loadData());

        loadData();

    }


    /**
     * Builds and shows the popup, whose callback receives the typed text s and posts it as
     * "content". A reply with code 200 appends the echoed message through refreshView, other codes
     * show the server's message, and a failed request changes nothing on screen.
     */
    private BasePopupView inputMessage() {
        return new XPopup.Builder(this)
                .autoOpenSoftInput(true).hasShadowBg(false)
                .asCustom(new CustomEditTextBottomPopup(this, s -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", s);
                    HttpHelper.ob().post(Config.SEND_MESSAGE, map, new HttpCallback<SendMsgResultBean>() {
                        @Override
                        public void onSuccess(SendMsgResultBean bean) {
                            if (bean.getCode() == 200) {
                                SendMsgResultBean.DataDTO data = bean.getData();
                                refreshView(data.getUsername(), data.getContent());
                            } else {
                                XToast.error(bean.getMsg());
                            }
                        }

                        @Override
                        public void onFailed(String msg) {

                        }
                    });
                })).show();
    }

    /**
     * Appends the message with a flag of 1, the same slot that handlerData fills from isSend, then
     * scrolls to the new last index; with 5 items after adding, that is position 4.
     */
    final void refreshView(String name, String content) {
        mChatAdapter.addData(new MessageResp(name, content, 1));
        mViewBind.messageRecyclerView.scrollToPosition(mChatAdapter.getData().size() - 1);
    }


    /**
     * Requests page 1 with a page size of 1000, so at most the first 1000 records are shown;
     * finishRefresh runs on both success and failure so the refresh indicator always stops.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        map.put("customerId", "db123456");
        HttpHelper.ob().post(Config.MESSAGE_DETAILS, map, new HttpCallback<MessageDetailsBean>() {
            @Override
            public void onFailed(String msg) {
                mViewBind.messageSmartRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(MessageDetailsBean bean) {
                mViewBind.messageSmartRefresh.finishRefresh();
                if (bean.getCode() == 200) {
                    MessageDetailsBean.DataDTO data = bean.getData();
                    // Replacing rather than appending means a reload drops locally appended
                    // messages and shows the server's list, without duplicates.
                    mChatAdapter.setNewInstance(handlerData(data.getRecords()));
                    mViewBind.messageRecyclerView.scrollToPosition(mChatAdapter.getData().size() - 1);
                } else {
                    XToast.error(bean.getMsg());
                }
            }
        });
    }

    /**
     * Maps each server record to a MessageResp in the server's order, carrying isSend through as
     * the third argument.
     */
    private List<MessageResp> handlerData(List<MessageDetailsBean.DataDTO.RecordsDTO> records) {
        List<MessageResp> messages = new ArrayList<>();
        for (MessageDetailsBean.DataDTO.RecordsDTO recordsDTO : records) {
            messages.add(new MessageResp(recordsDTO.getUsername(), recordsDTO.getContent(), recordsDTO.getIsSend()));
        }
        return messages;
    }


}
