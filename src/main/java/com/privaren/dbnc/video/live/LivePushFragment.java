/*
 * Runs the on-screen controls and audience features that sit over a live stream push. The hosting
 * LivePushActivity hands in the pusher, and the info, error and network listeners turn its events
 * into title text or a reconnect dialog. The device is bound to a cloud push tag equal to the room
 * id, so chat and flash-sale messages arrive as JSON on the LiveEventBus channel
 * "bullet_chat_submit" and are handled by type. Clicks on the camera controls run pusher calls on
 * a background executor and post UI changes back to the main thread, while a main-looper handler
 * drives the comment countdown and the popup auto-dismiss timer.
 */
package com.privaren.dbnc.video.live;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStatsInfo;
import com.alivc.live.pusher.AlivcLivePusher;
import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseFragment;
import com.example.base.view.XToast;
import com.example.comment.view.InputTextMsgDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentLivePushBinding;
import com.privaren.dbnc.home.bean.LiveShopListBean;
import com.privaren.dbnc.video.LiveCartPopup;
import com.privaren.dbnc.video.SecKillPopup;
import com.privaren.dbnc.video.bean.BulletChatBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

/**
 * The pusher reaches this fragment either through setAlivcLivePusher or, on the first control
 * click, from the hosting LivePushActivity.
 */
public class LivePushFragment extends BaseFragment<FragmentLivePushBinding> {

    public static final String TAG = "LivePushFragment";

    //参数KEY
    private static final String URL_KEY = "url_key";
    /**
     * Argument keys that newInstance writes and onCreate reads back, so the URL, room id and push
     * mode come from the fragment's argument bundle.
     */
    private static final String LIVE_ROOM = "live_room";
    private static final String ASYNC_KEY = "async_key";

    //推流实例
    private AlivcLivePusher mAlivcLivePusher = null;

    //推流状态回调
    private LivePushActivity.PauseState mStateListener = null;

    //摄像头ID（默认前置）
    private int mCameraId = 1;
    //推流地址
    private String mPushUrl = null;
    /**
     * The room id is used three ways: as the push tag this device binds to, as the shop list query
     * id, and as the tag that outgoing chat messages are addressed to.
     */
    private String mRoomId = null;
    /**
     * Read in onPreviewStarted to choose between startPushAysnc and startPush.
     */
    private boolean mAsync = false;
    /**
     * Remembers the torch state last requested, so switching back to the rear camera can restore
     * the flash button's selected state.
     */
    private boolean isFlash = false;
    /**
     * Five daemon threads run the pusher calls triggered by button clicks off the main thread; it
     * is shut down in onDestroy.
     */
    private ScheduledExecutorService mExecutorService = new ScheduledThreadPoolExecutor(5,
            new BasicThreadFactory.Builder().namingPattern("example-schedule-pool-%d").daemon(true).build());

    /**
     * 获取一个LivePushFragment实例
     *
     * @param url    推流地址
     * @param roomId 直播间ID
     * @param async  是否是异步推流，异步为true ，同步为false
     * @return LivePushFragment实例
     */
    public static LivePushFragment newInstance(String url, String roomId, boolean async) {
        // Values go into the argument bundle rather than fields, so they are restored when the
        // system recreates the fragment.
        LivePushFragment fragment = new LivePushFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(LIVE_ROOM, roomId);
        bundle.putBoolean(ASYNC_KEY, async);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the URL and room id stay null and push mode stays synchronous.
        if (getArguments() != null) {
            mPushUrl = getArguments().getString(URL_KEY);
            mRoomId = getArguments().getString(LIVE_ROOM);
            mAsync = getArguments().getBoolean(ASYNC_KEY, false);
        }
        // Listeners are attached only if setAlivcLivePusher ran before onCreate, so the pusher
        // must be set between newInstance and adding the fragment for status callbacks to reach
        // this screen.
        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);
            mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);
            mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);
        }
    }

    @Override
    protected FragmentLivePushBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentLivePushBinding.inflate(inflater);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.tiktok_bar).init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            //返回键
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back finishes the whole activity, and returning true consumes the event; any
                // other key returns false and is passed on.
                requireActivity().finish();
                return true;
            }
            return false;
        });
    }

    private void initToolBar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pushes the control layer down by the status bar height so it sits below the status bar
        // or notch.
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        mViewBind.livePushRelative.setLayoutParams(layoutParams);
    }

    /**
     * Holds the chat messages shown in the list; it is fed only from the type "2" branch of the
     * event observer.
     */
    private BulletChatAdapter bulletChatAdapter;

    @Override
    protected void initView() {
        // These four controls share one listener that dispatches on the view id.
        mViewBind.flash.setOnClickListener(onClickListener);
        mViewBind.camera.setOnClickListener(onClickListener);
        mViewBind.snapshot.setOnClickListener(onClickListener);
        mViewBind.livePushBackBtn.setOnClickListener(onClickListener);
        mViewBind.livePushShop.setOnClickListener(v -> {
            shopListData(mRoomId);
        });
        // Commenting starts locked, and commentRun first runs one second later, then once per
        // second until it unlocks.
        isComment = false;
        handler.postDelayed(commentRun, 1000);
        mViewBind.livePushComment.setOnClickListener(v -> {
            // Before the countdown ends, a tap only shows the remaining seconds.
            if (isComment)initInputTextMsgDialog();
            else XToast.error(commentTime+" 秒后可以发言  ");
        });
        //根据摄像头类型，判断是否支持闪光灯开/关
        mViewBind.flash.setClickable(mCameraId != AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId());
        //适配刘海屏
        initToolBar();

        bulletChatAdapter = new BulletChatAdapter(requireContext());
        mViewBind.livePushRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBind.livePushRecycle.setAdapter(bulletChatAdapter);

        mPushService = PushServiceFactory.getCloudPushService();
        // Binding the room id as a device tag is what lets server messages addressed to that tag
        // reach this device; success and failure are only logged.
        mPushService.bindTag(CloudPushService.DEVICE_TARGET, new String[]{mRoomId}, null, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("MyMessageReceiver", "bindTag success " + mRoomId);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.e("MyMessageReceiver", "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
            }
        });
        // The observer is tied to this fragment's lifecycle, and each payload is parsed from JSON
        // into a BulletChatBean.
        LiveEventBus.get("bullet_chat_submit", String.class).observe(this, s -> {
            Log.i("===========", "LiveEventBus: " + s);
            BulletChatBean bulletChatBean = gson.fromJson(s, BulletChatBean.class);
            // Every incoming message also triggers pruning of tags that belong to other rooms.
            unBindTags();
            // Type "2" is a chat line, shown only while the pusher is streaming, appended, and
            // scrolled to the end. Type "1" opens the flash-sale popup, and type "3" does nothing.
            if (bulletChatBean.getType().equals("2")) {
                if (mAlivcLivePusher.isPushing()) {
                    if (bulletChatAdapter != null) {
                        bulletChatAdapter.addDataNotifyItem(bulletChatBean);
                        mViewBind.livePushRecycle.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
                    }
                }
            } else if (bulletChatBean.getType().equals("1")) {
                showShop(mViewBind.livePushPositionLinear, bulletChatBean);
            } else if (bulletChatBean.getType().equals("3")) {

            }
        });
    }

    /**
     * One Gson instance is shared by all instances of this fragment.
     */
    private static Gson gson = new Gson();

    //解绑除当前直播间以外的所有标签
    private void unBindTags() {
        // listTags returns the tags as one comma-separated string. For example, "a,r9,b" with room
        // id r9 leads to unbinding ["a","b"], while "r9" alone leaves nothing and returns early
        // without any network call.
        mPushService.listTags(CloudPushService.DEVICE_TARGET, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("MyMessageReceiver", "listTags success " + s);
                if (!s.isEmpty()) {
                    String tags[] = s.split(",");
                    List<String> otherTagList = new ArrayList<>(Arrays.asList(tags));
                    // List.remove drops only the first matching entry, so the current room's tag
                    // stays bound.
                    otherTagList.remove(mRoomId);
                    String otherTags[] = otherTagList.toArray(new String[0]);
                    if (otherTags.length < 1) {
                        return;
                    }
                    mPushService.unbindTag(CloudPushService.DEVICE_TARGET, otherTags, null, new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("MyMessageReceiver", "unbindTag success " + s);
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            Log.e("MyMessageReceiver", "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
                        }
                    });
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.e("MyMessageReceiver", "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
            }
        });
    }

    private SecKillPopup secKillPopup;
    private BasePopupView secKillDialog;
    private CloudPushService mPushService;

    /**
     * Each flash-sale message builds a new popup for its own product. Any popup still showing is
     * dismissed first, so at most one is on screen, anchored to the given view without a shadow
     * and destroyed when dismissed.
     */
    private void showShop(View view, BulletChatBean bulletChatBean) {
        // Each flash-sale message gets its own popup, showing its own product.
        secKillPopup = new SecKillPopup(requireContext(), bulletChatBean);
        if (secKillDialog != null && secKillDialog.isShow()) {
            secKillDialog.dismiss();
            secKillDialog = null;
        }
        secKillDialog = new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .atView(view)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(secKillPopup).show();
        // Clearing the pending timer before posting a new one gives every new popup a full 60
        // seconds, so an earlier timer cannot close it early.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 60 * 1000);
    }

    /**
     * Requests the first page of the room's products with a page size of 99. A 200 code with data
     * opens the cart popup, a 200 code without data shows a toast, other codes show the server
     * message, and network failures are ignored.
     */
    public void shopListData(String id) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("pageNum", "1");
        body.put("pageSize", "99");
        HttpHelper.ob().post(Config.LIVE_SHOP_LIST, body, new HttpCallback<LiveShopListBean>() {
            @Override
            public void onSuccess(LiveShopListBean result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        new XPopup.Builder(requireContext())
                                .asCustom(new LiveCartPopup(requireContext(), result.getData().getRecords())).show();
                    } else XToast.showToast("暂无商品");
                } else XToast.error(result.getMsg());
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * A main-looper handler shared by the comment countdown, the popup timer and the status
     * updates; onDestroy removes the two runnables.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Auto-dismiss task for the flash-sale popup, scheduled by showShop 60 seconds after each
     * popup appears.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (secKillDialog != null && secKillDialog.isShow()) {
                secKillDialog.dismiss();
            }
        }
    };


    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * dismissInputDialog always clears the field first, so the null check passes every time and a
     * fresh dialog with a fresh listener is built on each open.
     */
    private void initInputTextMsgDialog() {
        dismissInputDialog();
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(requireContext(), R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Before sending, the code confirms that the device's tag list contains the
                    // room id; otherwise the message is only logged as failed and is dropped.
                    mPushService.listTags(CloudPushService.DEVICE_TARGET, new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            if (s.contains(mRoomId)) {
                                sendBulletChat(mRoomId, msg);
                            } else {
                                Log.e("MyMessageReceiver", "发送失败 请重试 ");
                            }
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            Log.e("MyMessageReceiver", "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
                        }
                    });
                }

                @Override
                public void dismiss() {

                }
            });
        }
        showInputTextMsgDialog();
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    private boolean isComment = false;

    /**
     * Static, so it uses no fragment state. It posts the tag and the text to the chat endpoint,
     * shows the server message for any code other than 200, and stays silent on network failure.
     */
    public static void sendBulletChat(String tag, String content) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("tag", tag);
        body.put("msgContent", content);
        HttpHelper.ob().post(Config.LIVE_MSG, body, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                if (result.getCode() != 200) XToast.error(result.getMsg());
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Dismisses the dialog if it is visible, cancels it, and drops the reference so the next open
     * builds a new one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Calling this before onCreate is what lets onCreate attach the three listeners.
     */
    public void setAlivcLivePusher(AlivcLivePusher mAlivcLivePusher) {
        this.mAlivcLivePusher = mAlivcLivePusher;
    }

    /**
     * 设置状态监听器
     *
     * @param listener
     */
    public void setStateListener(LivePushActivity.PauseState listener) {
        mStateListener = listener;
    }

    //推流过程状态回调接口
    AlivcLivePushInfoListener mPushInfoListener = new AlivcLivePushInfoListener() {

        // Pushing begins automatically once the preview is up, using mPushUrl, in async or sync
        // form according to mAsync; if the pusher is already streaming, nothing happens.
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {
            //当推流预览开始之后，如果并未推流，在此处开启推流
            if (!mAlivcLivePusher.isPushing()) {
                if (mAsync) {
                    mAlivcLivePusher.startPushAysnc(mPushUrl);
                } else {
                    mAlivcLivePusher.startPush(mPushUrl);
                }
            }
        }

        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {
            //当停止预览后，如果还在推流，需要停止推流
            if (mAlivcLivePusher.isPushing()) {
                mAlivcLivePusher.stopPush();
            }
        }

        @Override
        public void onFirstFramePreviewed(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
            // All status callbacks go through updataPushStatus, which writes to the title text
            // view on the main thread.
            updataPushStatus("正在直播");
        }

        @Override
        public void onPushPauesed(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.pause_push));
        }

        @Override
        public void onPushResumed(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.resume_push));
        }

        /**
         * 推流停止回调
         * @param pusher 推流对象
         */
        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.stop_push));
        }

        /**
         * 推流重启
         * @param pusher 推流对象
         */
        @Override
        public void onPushRestarted(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.restart_success));
        }

        @Override
        public void onFirstAVFramePushed(AlivcLivePusher pusher) {

        }

        @Override
        public void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo statistics) {
            //可通过AlivcLivePushStatsInfo中的字段，获取当前的推流信息
        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int targetBr) {
        }

        @Override
        public void onAdjustFps(AlivcLivePusher pusher, int curFps, int targetFps) {
        }

        @Override
        public void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft) {
        }
    };

    //推流错误回调接口
    AlivcLivePushErrorListener mPushErrorListener = new AlivcLivePushErrorListener() {

        @Override
        public void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error) {
            // The error's toString output is appended to the localized prefix shown in the title.
            updataPushStatus(getString(R.string.system_error) + error.toString());
        }

        @Override
        public void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error) {
            // Null errors are skipped, so no status text is shown for them.
            if (error != null) {
                updataPushStatus(getString(R.string.sdk_error) + error.toString());
            }
        }
    };

    //网络状态回调
    AlivcLivePushNetworkListener mPushNetworkListener = new AlivcLivePushNetworkListener() {
        @Override
        public void onNetworkPoor(AlivcLivePusher pusher) {
            // Poor network shows a dialog that offers a manual reconnect, not just a title update.
            showNetWorkDialog(getString(R.string.network_poor));
        }

        @Override
        public void onNetworkRecovery(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.network_recovery));
        }

        @Override
        public void onReconnectStart(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.reconnect_start));
        }

        @Override
        public void onReconnectFail(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.reconnect_fail));
        }

        @Override
        public void onReconnectSucceed(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.reconnect_success));
        }

        @Override
        public void onSendDataTimeout(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.senddata_timeout));
        }

        @Override
        public void onConnectFail(AlivcLivePusher pusher) {
            updataPushStatus(getString(R.string.connect_fail));
        }

        @Override
        public void onConnectionLost(AlivcLivePusher pusher) {
            updataPushStatus("推流已断开");
        }

        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
            return "";
        }

        @Override
        public void onSendMessage(AlivcLivePusher pusher) {

            updataPushStatus(getString(R.string.send_message));
        }

        @Override
        public void onPacketsLost(AlivcLivePusher pusher) {
        }
    };

    //UI相关操作
    private void updataPushStatus(final String status) {
        // Posting to the main-thread handler lets any thread call this. getActivity is checked
        // again inside the posted task because the fragment can detach between posting and
        // running.
        if (getActivity() != null && status != null) {
            handler.post(() -> {
                if (getActivity() != null) {
                    mViewBind.appTitle.setText(status);
                }
            });
        }
    }

    /**
     * 网络差弹窗提示
     *
     * @param s 提示文字
     */
    private void showNetWorkDialog(final String s) {
        if (getActivity() != null && s != null) {
            // OK closes the dialog with no other action. Reconnect calls reconnectPushAsync(null),
            // and an IllegalStateException from it is only printed.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (getActivity() != null) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(getString(R.string.dialog_title));
                    dialog.setMessage(s);
                    dialog.setNegativeButton(getString(R.string.ok), (dialog12, which) -> {

                    });
                    dialog.setNeutralButton(getString(R.string.reconnect), (dialog1, which) -> {
                        try {
                            mAlivcLivePusher.reconnectPushAsync(null);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    //各种点击事件集合
    private View.OnClickListener onClickListener = view -> {
        int id = view.getId();
        // Without a pusher, the code tries to fetch one from the host, which must be a
        // LivePushActivity for the cast to succeed; if there is still none, the click is ignored.
        if (mAlivcLivePusher == null) {
            if (getActivity() != null) {
                mAlivcLivePusher = ((LivePushActivity) getActivity()).getLivePusher();
            }
            if (mAlivcLivePusher == null) {
                return;
            }
        }
        // Pusher work runs on the executor. An IllegalArgumentException or IllegalStateException
        // is reported as a toast of its message and printed.
        mExecutorService.execute(() -> {
            try {
                if (id == R.id.live_push_back_btn) {
                    // The push is stopped only if it is active, and then the activity closes.
                    if (mAlivcLivePusher.isPushing()) {
                        mAlivcLivePusher.stopPush();
                    }
                    requireActivity().finish();
                } else if (id == R.id.flash) {
                    //闪光灯操作
                    mAlivcLivePusher.setFlash(!mViewBind.flash.isSelected());
                    // Both the torch request and isFlash come from the selected state before the
                    // posted toggle runs. For example, with selected false, setFlash(true) is
                    // called, isFlash becomes true, and then the button becomes selected.
                    isFlash = !mViewBind.flash.isSelected();
                    mViewBind.flash.post(() -> {
                        //UI设置
                        mViewBind.flash.setSelected(!mViewBind.flash.isSelected());
                    });
                } else if (id == R.id.camera) {
                    //摄像头切换
                    if (mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
                        // mCameraId flips between the front and back ids to match the switchCamera
                        // call that follows.
                        mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();
                    } else {
                        mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
                    }
                    mAlivcLivePusher.switchCamera();
                    mViewBind.flash.post(() -> {
                        //UI状态切换
                        mViewBind.flash.setClickable(mCameraId != AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId());
                        // On the front camera, the flash button is cleared. On the rear camera, it
                        // shows the last requested torch state saved in isFlash.
                        if (mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
                            mViewBind.flash.setSelected(false);
                        } else {
                            mViewBind.flash.setSelected(isFlash);
                        }
                    });
                } else if (id == R.id.snapshot) {
                    // The callback saves the bitmap as a PNG in the app's external pictures
                    // directory, with a name built from the current time down to fractions of a
                    // second.
                    mAlivcLivePusher.snapshot(1, 0, bitmap -> {
                        //处理截图的bitmap
                        //获取系统时间 (具体到毫秒）
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss-SS");
                        String snapTime = sdf.format(new Date());
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "snapshot-" + snapTime + ".png");
                        // Any existing file with the same name is deleted before writing.
                        if (file.exists()) {
                            //如存在同名文件则删除
                            file.delete();
                        }
                        try {
                            FileOutputStream out = new java.io.FileOutputStream(file);
                            // PNG is lossless, so Bitmap.compress does not use the quality value
                            // of 90.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The toast rebuilds the saved path from the same directory and timestamp
                        // used to create the file.
                        XToast.success("截图已保存" + getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/snapshot-" + snapTime + ".png");
                    });
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                XToast.error(Objects.requireNonNull(e.getMessage()));
                e.printStackTrace();
            }
        });
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tags of other rooms are unbound, but the current room's tag stays bound. The executor is
        // stopped, and both handler runnables are removed so they do not run after destroy.
        unBindTags();
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdown();
        }
        handler.removeCallbacks(commentRun);
        handler.removeCallbacks(runnable);
    }

    /**
     * Seconds left before commenting opens; commentRun counts it down once per second.
     */
    private int commentTime = 60;

    /**
     * Each tick shows the current value and then decrements it. The tick that shows 2 brings it to
     * 1, which sets the hint text and unlocks commenting. From 60, that is 59 ticks, so commenting
     * opens about 59 seconds after initView.
     */
    private Runnable commentRun = new Runnable() {
        @Override
        public void run() {
            mViewBind.livePushComment.setText(commentTime + " 秒后可以发言");
            commentTime--;
            if (commentTime <= 1) {
                mViewBind.livePushComment.setText("跟主播说点什么...");
                isComment = true;
            } else handler.postDelayed(commentRun, 1000);
        }
    };
}
