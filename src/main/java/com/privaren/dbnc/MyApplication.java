/*
 * Sets up process-wide services after the base application's own setup runs. It registers the
 * cloud push channel with its message receiver, installs the global video player configuration
 * with the Ijk player factory, and configures LiveEventBus; the outcome of push registration is
 * only logged.
 */
package com.privaren.dbnc;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.base.BaseApplication;
import com.jeremyliao.liveeventbus.LiveEventBus;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends BaseApplication {

    @Override protected void appInit() {
        // Runs the base setup before any of the services below are started.
        super.appInit();
        initCloudChannel(this);
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(true)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
        LiveEventBus
                .config()
                .autoClear(true)
                .lifecycleObserverAlwaysActive(true);
    }

    // 初始化云推送通道
    private void initCloudChannel(Context applicationContext) {
        // init must come before getCloudPushService is called. The receiver is attached before
        // register, so it is already in place when registration succeeds.
        PushServiceFactory.init(applicationContext);
        PushServiceFactory.getCloudPushService().setMessageReceiver(new MyMessageReceiver());
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged; nothing retries the registration.
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    public static final String TAG = "MyMessageReceiver";
}
