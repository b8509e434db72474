// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): a simulated camera and stream
// device. It keeps the device state (inited, previewing, pushing, paused, camera, flash), drives the
// listeners the app sets, and throws IllegalStateException for calls made in the wrong state.
// Synchronous calls report on the caller's thread; the async ones and snapshots on the main looper.
package com.alivc.live.pusher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

/**
 * Nothing here opens a camera, draws into the preview view or sends data to the push URL, all of
 * which the SDK does; this stub only tracks state and calls the listeners.
 */
public class AlivcLivePusher {
    private static final int FRONT = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
    private static final int BACK = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();

    private final Handler main = new Handler(Looper.getMainLooper());
    private AlivcLivePushConfig config;
    private boolean inited, previewing, pushing, paused, bgmPaused, flash;
    private int cameraId;
    private String pushUrl;
    private AlivcPreviewOrientationEnum orientation;
    private long videoFrames, audioBytes;
    private AlivcLivePushInfoListener info;
    private AlivcLivePushErrorListener errors;
    private AlivcLivePushNetworkListener network;

    public synchronized void init(Context context, AlivcLivePushConfig config) {
        if (inited) throw new IllegalStateException("pusher already initialised");
        if (context == null || config == null) throw new IllegalArgumentException("context and config are required");
        this.config = config;
        cameraId = config.getCameraType().getCameraId();
        orientation = config.getPreviewOrientation();
        inited = true;
    }

    public synchronized void destroy() {
        requireInited();
        inited = previewing = pushing = paused = bgmPaused = flash = false;
        config = null;
        pushUrl = null;
    }

    public synchronized void setLivePushInfoListener(AlivcLivePushInfoListener listener) { info = listener; }
    public synchronized void setLivePushErrorListener(AlivcLivePushErrorListener listener) { errors = listener; }
    public synchronized void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) { network = listener; }

    public synchronized void startPreview(SurfaceView view) {
        requireInited();
        if (view == null) throw new IllegalArgumentException("no preview view");
        if (previewing) throw new IllegalStateException("preview already started");
        previewing = true;
        // Both callbacks fire at once, on the thread that runs startPreview; the SDK reports them
        // after the camera starts delivering frames.
        if (info != null) info.onPreviewStarted(this);
        if (info != null) info.onFirstFramePreviewed(this);
    }

    public void startPreviewAysnc(SurfaceView view) {
        requireInited();
        async(() -> startPreview(view));
    }

    public synchronized void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
        requireInited();
        this.orientation = orientation;
    }

    public synchronized boolean isPushing() {
        return pushing;
    }

    public synchronized void startPush(String url) {
        requireInited();
        if (url == null || url.isEmpty()) throw new IllegalArgumentException("no push url");
        if (!previewing) throw new IllegalStateException("start the preview before pushing");
        if (pushing) throw new IllegalStateException("already pushing");
        pushUrl = url;
        pushing = true;
        paused = false;
        videoFrames = audioBytes = 0;
        // No connection is made, so the push always starts and these fire at once; onConnectFail
        // and the other network failures are never reported.
        if (info != null) info.onPushStarted(this);
        if (info != null) info.onFirstAVFramePushed(this);
    }

    public void startPushAysnc(String url) {
        requireInited();
        async(() -> startPush(url));
    }

    public synchronized void stopPush() {
        requireInited();
        if (!pushing) throw new IllegalStateException("not pushing");
        pushing = paused = false;
        if (info != null) info.onPushStatistics(this, new AlivcLivePushStatsInfo(videoFrames, audioBytes));
        if (info != null) info.onPushStoped(this);
    }

    public synchronized void pause() {
        requireInited();
        if (!previewing) throw new IllegalStateException("nothing to pause");
        if (paused) throw new IllegalStateException("already paused");
        paused = true;
        if (pushing && info != null) info.onPushPauesed(this);
    }

    /** Resumes a paused preview/push; with nothing paused it does nothing. */
    public synchronized void resume() {
        requireInited();
        if (!paused) return;
        paused = false;
        if (pushing && info != null) info.onPushResumed(this);
    }

    public void resumeAsync() {
        requireInited();
        async(this::resume);
    }

    public synchronized void pauseBGM() {
        requireInited();
        bgmPaused = true;
    }

    public synchronized void resumeBGM() {
        requireInited();
        bgmPaused = false;
    }

    /** Reconnects the running push, to url when given, else to the current one. */
    public void reconnectPushAsync(String url) {
        synchronized (this) {
            requireInited();
            if (!pushing) throw new IllegalStateException("not pushing");
        }
        async(() -> reconnect(url));
    }

    /**
     * Reconnecting always succeeds here, and onReconnectFail is never called.
     */
    private synchronized void reconnect(String url) {
        if (!pushing) throw new IllegalStateException("push stopped before reconnecting");
        if (network != null) network.onReconnectStart(this);
        if (url != null && !url.isEmpty()) pushUrl = url;
        if (network != null) network.onReconnectSucceed(this);
    }

    public synchronized void inputStreamVideoData(byte[] data, int width, int height, int stride, int size, long pts, int rotation) {
        requireExternalStream();
        if (data == null || width <= 0 || height <= 0 || stride < width || size > data.length || size < width * height * 3 / 2) {
            throw new IllegalArgumentException("bad video frame");
        }
        if (pushing && !paused) videoFrames++;
    }

    public synchronized void inputStreamAudioData(byte[] data, int size, int sampleRate, int channels, long pts) {
        requireExternalStream();
        if (data == null || size < 0 || size > data.length || sampleRate <= 0 || channels <= 0) {
            throw new IllegalArgumentException("bad audio data");
        }
        if (pushing && !paused) audioBytes += size;
    }

    public synchronized void switchCamera() {
        requireInited();
        if (!previewing) throw new IllegalStateException("no camera is open");
        cameraId = cameraId == FRONT ? BACK : FRONT;
        if (cameraId == FRONT) flash = false;
    }

    public synchronized void setFlash(boolean on) {
        requireInited();
        if (on && cameraId == FRONT) throw new IllegalStateException("the front camera has no flash");
        flash = on;
    }

    /** Takes count frames of the preview, interval ms apart, each handed to the listener on the main looper. */
    public synchronized void snapshot(int count, int interval, AlivcSnapshotListener listener) {
        requireInited();
        if (!previewing) throw new IllegalStateException("no preview to take a snapshot of");
        if (count <= 0 || listener == null) throw new IllegalArgumentException("count must be positive");
        boolean portrait = orientation == AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
        AlivcResolutionEnum resolution = config.getResolution();
        int width = portrait ? resolution.width : resolution.height;
        int height = portrait ? resolution.height : resolution.width;
        int color = cameraId == FRONT ? Color.DKGRAY : Color.GRAY;
        for (int i = 0; i < count; i++) {
            main.postDelayed(() -> {
                Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                frame.eraseColor(color);
                listener.onSnapshot(frame);
            }, (long) i * Math.max(0, interval));
        }
    }

    private void requireInited() {
        if (!inited) throw new IllegalStateException("pusher is not initialised");
    }

    private void requireExternalStream() {
        requireInited();
        if (!config.isExternMainStream()) throw new IllegalStateException("the config does not take an external stream");
    }

    /** Runs action on the main looper; a state error then goes to the error listener. */
    private void async(Runnable action) {
        main.post(() -> {
            try {
                action.run();
            } catch (IllegalStateException | IllegalArgumentException e) {
                AlivcLivePushErrorListener listener = errors;
                if (listener != null) listener.onSDKError(this, new AlivcLivePushError(-1, e.getMessage()));
            }
        });
    }
}
