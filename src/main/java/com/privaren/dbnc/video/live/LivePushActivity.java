/*
 * Runs a camera live-stream push screen built around an AlivcLivePusher. newInstance packs a fixed
 * 540p push configuration, the push URL, the room id and an async flag into an intent.
 * initActivity reads them back, initializes the pusher and hands that same pusher and a pause
 * listener to LivePushFragment. Preview starts from the surface callback, the lifecycle methods
 * pause and resume the pusher, and onDestroy tears it down and posts a close request for the room.
 * When the configuration asks for an external main stream, two background loops read raw YUV
 * frames and PCM audio from app files and feed them to the pusher until flags in the activity turn
 * them off.
 */
package com.privaren.dbnc.video.live;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushConstants;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.NetWorkUtils;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityLivePushBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LivePushActivity extends BaseActivity<ActivityLivePushBinding> {

    private AlivcLivePushConfig mAlivcLivePushConfig;
    private LivePushFragment mLivePushFragment;
    private AlivcLivePusher mAlivcLivePusher = null;

    private String mPushUrl = null;
    private boolean mAsync = false;

    /**
     * Tracks the preview surface's lifecycle so that preview is started only on the surface's
     * first creation.
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;

    /**
     * Written by the fragment through mStateListener; while it is true, onResume leaves the pusher
     * paused.
     */
    private boolean isPause = false;
    private String liveRoom;

    private final static String URL_KEY = "url_key";
    private final static String LIVE_ROOM = "live_room";
    private final static String ASYNC_KEY = "async_key";
    /**
     * Request code given to startActivityForResult, so the calling activity can match the result
     * of this screen.
     */
    public static final int REQ_CODE_PUSH = 0X1112;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.tiktok_bar).init();
    }

    /**
     * Builds the whole push configuration here, so every launch uses the same settings; only the
     * URL, room id and async flag vary per call.
     */
    public static void newInstance(Activity activity,String url,String liveRoom,boolean async){
        AlivcLivePushConfig alivcLivePushConfig = new AlivcLivePushConfig();
        alivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        alivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        // All three bitrates come from the 540p resolution-first constants, matching the
        // resolution and quality mode set just above.
        alivcLivePushConfig.setInitialVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate());
        alivcLivePushConfig.setMinVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        alivcLivePushConfig.setTargetVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        alivcLivePushConfig.setConnectRetryCount(5);
        alivcLivePushConfig.setConnectRetryInterval(1000);
        alivcLivePushConfig.setPushMirror(false);    //设置推流镜像
        alivcLivePushConfig.setPreviewMirror(false);    //设置预览镜像
        alivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD); //设置编码模式
        alivcLivePushConfig.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);
        alivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);    //设置默认前置或后置摄像头
        alivcLivePushConfig.setAutoFocus(false); //设置是否支持自定对焦
        alivcLivePushConfig.setBeautyOn(false); //打开或关闭美颜功能;
        alivcLivePushConfig.setEnableAutoResolution(false);  //动态分辨率
        alivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100);  //设置音频采样率
        alivcLivePushConfig.setMinFps(AlivcFpsEnum.FPS_10);
        alivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        alivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO); //设置是否为立体声
        alivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_THREE); //设置GOP大小
        alivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT); //设置预览方向
        alivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        alivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.HE_AAC); //设置AAC格式
        Intent intent = new Intent(activity, LivePushActivity.class);
        Bundle bundle = new Bundle();
        // The config travels as a Serializable under the literal key "AlivcLivePushConfig", which
        // getIntentDates must read back unchanged.
        bundle.putSerializable("AlivcLivePushConfig", alivcLivePushConfig);
        bundle.putString(URL_KEY, url);
        bundle.putString(LIVE_ROOM, liveRoom);
        bundle.putBoolean(ASYNC_KEY, async);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQ_CODE_PUSH);
    }


    /**
     * 获取传递数据
     */
    private void getIntentDates() {
        mPushUrl = getIntent().getStringExtra(URL_KEY);
        liveRoom = getIntent().getStringExtra(LIVE_ROOM);
        // A missing async extra falls back to false, which selects the synchronous pusher calls.
        mAsync = getIntent().getBooleanExtra(ASYNC_KEY, false);
        mAlivcLivePushConfig = (AlivcLivePushConfig) getIntent().getSerializableExtra("AlivcLivePushConfig");
    }

    @Override
    protected ActivityLivePushBinding getViewBinding() {
        return ActivityLivePushBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initActivity() {
        //恒亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before the pusher is initialized, because init needs the config read from the
        // intent.
        getIntentDates();
        // Preview does not start here; it starts in surfaceCreated once the view's surface exists,
        // using the pusher created just below.
        mViewBind.previewView.getHolder().addCallback(mCallback);
        mAlivcLivePusher = new AlivcLivePusher();
        mAlivcLivePusher.init(getApplicationContext(), mAlivcLivePushConfig);

        mLivePushFragment = LivePushFragment.newInstance(mPushUrl, liveRoom, mAsync);
        // The fragment drives the same pusher instance, and the listener lets it report pauses
        // back into isPause.
        mLivePushFragment.setAlivcLivePusher(mAlivcLivePusher);
        mLivePushFragment.setStateListener(mStateListener);
        getSupportFragmentManager().beginTransaction().add(mViewBind.previewFrame.getId(), mLivePushFragment).commit();
        // Baseline network type that ConnectivityChangedReceiver compares against to detect a
        // change.
        mNetWork = NetWorkUtils.getAPNType(this);
    }


    /**
     * Checked by the YUV and PCM feeder loops on each pass; onDestroy clears both flags so that
     * the loops exit.
     */
    private boolean videoThreadOn = false;
    private boolean audioThreadOn = false;
    private int mNetWork = 0;

    @Override
    protected void onResume() {
        super.onResume();

        if (mAlivcLivePusher != null) {
            try {
                // A pause reported by the fragment stays in effect when the activity comes back to
                // the foreground. The async or sync variant follows mAsync, as in preview start.
                if (!isPause) {
                    if (mAsync) {
                        mAlivcLivePusher.resumeAsync();
                    } else {
                        mAlivcLivePusher.resume();
                    }
                    mAlivcLivePusher.resumeBGM();
                }
            } catch (IllegalStateException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mAlivcLivePusher != null) {
            try {
                // The pusher and the background music are paused only while a push is in progress;
                // otherwise nothing changes.
                if (mAlivcLivePusher.isPushing()) {
                    mAlivcLivePusher.pause();
                    mAlivcLivePusher.pauseBGM();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The flags are cleared first so that the feeder threads stop calling into the pusher
        // before it is destroyed.
        videoThreadOn = false;
        audioThreadOn = false;
        if (mAlivcLivePusher != null) {
            try {
                // closeLive runs only if destroy returns without throwing IllegalStateException.
                mAlivcLivePusher.destroy();
                closeLive();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        mLivePushFragment = null;
        mAlivcLivePushConfig = null;
        mAlivcLivePusher = null;
        super.onDestroy();
    }

    /**
     * Posts the room id to the close endpoint. A reply with a code other than 200 shows its
     * message as an error toast, and a failed request is ignored.
     */
    private void closeLive(){
            Map<String, Object> params = new HashMap<>();
            params.put("id",liveRoom);
            HttpHelper.ob().post(Config.ALI_LIVE_CLOSE, params, new HttpCallback<ResultBean>() {
                @Override
                public void onSuccess(ResultBean data) {
                    if (data.getCode()!=200){
                        XToast.error(data.getMsg());
                    }
                }

                @Override
                public void onFailed(String msg) {

                }
            });

    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Maps display rotation to preview orientation. For example, ROTATION_90 gives HOME_RIGHT
        // and ROTATION_270 gives HOME_LEFT.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        if (mAlivcLivePusher != null) {
            // ROTATION_180 (upside down) matches no branch and keeps this portrait default.
            AlivcPreviewOrientationEnum alivcPreviewOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;

            if (rotation == Surface.ROTATION_0) {
                alivcPreviewOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
            } else if (rotation == Surface.ROTATION_90) {
                alivcPreviewOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT;
            } else if (rotation == Surface.ROTATION_270) {
                alivcPreviewOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;
            }
            try {
                mAlivcLivePusher.setPreviewOrientation(alivcPreviewOrientationEnum);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Only the first creation starts preview. A creation that follows surfaceDestroyed is
            // just recorded as RECREATED, and preview is not started again here.
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        if (mAsync) {
                            mAlivcLivePusher.startPreviewAysnc(mViewBind.previewView);
                        } else {
                            mAlivcLivePusher.startPreview(mViewBind.previewView);
                        }
                        // The file feeders start only when the config marks the main stream as
                        // external, right after preview is requested.
                        if (mAlivcLivePushConfig.isExternMainStream()) {
                            startYUV(getApplicationContext());
                            startPCM(getApplicationContext());
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        e.printStackTrace();
                    }

                }
            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                mSurfaceStatus = SurfaceStatus.RECREATED;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Any size or format change overwrites the status with CHANGED, so a later
            // surfaceCreated sees neither UNINITED nor DESTROYED and leaves it unchanged.
            mSurfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    /**
     * On a connectivity broadcast, reconnects only when the network type differs from the stored
     * one and a push is in progress, for example when switching from Wi-Fi to mobile data.
     */
    class ConnectivityChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (mNetWork != NetWorkUtils.getAPNType(context)) {
                    mNetWork = NetWorkUtils.getAPNType(context);
                    if (mAlivcLivePusher != null) {
                        if (mAlivcLivePusher.isPushing()) {
                            try {
                                mAlivcLivePusher.reconnectPushAsync(null);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lambda implementation of PauseState that copies the fragment's pause flag into the activity
     * field.
     */
    private PauseState mStateListener = isPause -> LivePushActivity.this.isPause = isPause;

    public interface PauseState {
        void updatePause(boolean pause);
    }

    /**
     * Returns the shared pusher, which is null once onDestroy has run.
     */
    public AlivcLivePusher getLivePusher() {
        return mAlivcLivePusher;
    }

    /**
     * Feeds video frames from a file on a single named worker thread. It waits one second, then
     * loops over the file until videoThreadOn clears.
     */
    public void startYUV(final Context context) {

        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1,
                new ThreadFactory() {
                    private AtomicInteger threadCount = new AtomicInteger(0);

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName("LivePushActivity-readYUV-Thread" + threadCount.getAndIncrement());
                        return thread;
                    }
                });

        executor.execute( ()->{
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            videoThreadOn = true;

            int width = 720;
            int height = 1280;
            // A frame of 1.5 bytes per pixel: 720 × 1280 × 3 / 2 = 1,382,400 bytes per read.
            byte[] videoArray = new byte[width * height * 3 / 2];

            InputStream is;
            try {
                File file = new File(getFilesDir().getPath() + File.separator + "alivc_resource/capture0.yuv");
                is = new FileInputStream(file);

                int size = videoArray.length;
                int n = is.read(videoArray);
                while (n > 0 && videoThreadOn) {

                    int rotation = 0;
                    // The stride equals the width, the timestamp is in microseconds, and rotation
                    // is fixed at 0.
                    mAlivcLivePusher.inputStreamVideoData(videoArray, width, height, width, size, System.nanoTime() / 1000, rotation);
                    try {
                        // A 40 ms gap gives about 25 frames per second, matching the FPS_25 set in
                        // newInstance.
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    n = is.read(videoArray);
                    // At end of file the stream is reopened and the first frame is read again, so
                    // the clip repeats.
                    if (n <= 0) {
                        is.close();
                        is = new FileInputStream(file);
                        n = is.read(videoArray);
                    }
                }
                is.close();
                videoThreadOn = false;
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Feeds PCM audio from a file on its own named worker thread. It starts after one second and
     * paces sends against elapsed time.
     */
    private void startPCM(final Context context) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1,
                new ThreadFactory() {
                    private AtomicInteger threadCount = new AtomicInteger(0);

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName("LivePushActivity-readPCM-Thread" + threadCount.getAndIncrement());
                        return thread;
                    }
                });

        executor.execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            audioThreadOn = true;

            int size = 2048;
            // The audio is read and sent in chunks of 2048 bytes.
            byte[] audioArray = new byte[size];
            InputStream is;
            long startTime = System.nanoTime() / 1000;
            long currentTime = 0;
            try {
                File file = new File(getFilesDir().getPath() + File.separator + "alivc_resource/441.pcm");
                is = new FileInputStream(file);

                int n = is.read(audioArray, 0, audioArray.length);
                int sendedAudioBytes = 0;
                while (n > 0 && audioThreadOn) {

                    currentTime = System.nanoTime() / 1000;

                    int channels = 1;

                    // Sent as 44100 Hz with one channel, using the current time in microseconds as
                    // the timestamp.
                    mAlivcLivePusher.inputStreamAudioData(audioArray, n, 44100, channels, currentTime);
                    // The long literal on the next line keeps the multiplication from overflowing
                    // int; 20,480 bytes times 1,000,000 is already 2.048e10.
                    sendedAudioBytes += n;
                    //50ms = 0.05s = 44100*2*1*0.05 = 4410
                    long need = sendedAudioBytes * 1000000l  / 88200 - 50 * 1000;
                    // need is the playing time of the bytes sent, at 88,200 bytes per second,
                    // minus a 50 ms lead. After one chunk: 2048·10⁶/88200 − 50000 = −26,780 µs, so
                    // no sleep. After ten chunks: 232,199 − 50,000 = 182,199 µs, and the loop
                    // sleeps 45 ms if less time has passed.
                    long timePassed = currentTime - startTime;
                    if (need > timePassed){
                        try {
                            Thread.sleep(45);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    n = is.read(audioArray);
                    // Any short read, including a final partial chunk, reopens the file. The bytes
                    // of that short read are never sent, and the audio restarts from the
                    // beginning.
                    if (n < audioArray.length) {
                        is.close();
                        is = new FileInputStream(file);
                        n = is.read(audioArray);
                    }
                    try {
                        // A fixed 3 ms pause on every pass, on top of any pacing sleep above.
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                is.close();
                audioThreadOn = false;
            } catch (IOException e) {
                e.printStackTrace();
            }

        });
    }

}
