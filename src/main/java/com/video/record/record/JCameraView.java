/*
 * Coordinates the camera, the preview surface and MediaRecorder through shared fields. mCamera is
 * set between openCamera and releaseCamera. mSurfaceReady follows the SurfaceHolder.
 * mMediaRecorder is non-null only while a recording is set up or running. The preview starts only
 * once both camera and surface exist, so startPreview is called from onResume, surfaceCreated and
 * the switch button, and whichever comes last succeeds. CaptureLayout's callbacks drive
 * startRecord and stopRecord. The recorder borrows the camera through unlock, and releaseRecorder
 * locks it back and restarts the preview.
 */
package com.video.record.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.video.record.databinding.CameraViewBinding;
import com.video.record.util.VideoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Camera screen for short videos: preview through android.hardware.Camera on the VideoView's
 * surface, recording with MediaRecorder into a file under VideoUtil's video folder, tap-to-focus,
 * flash and front/back switching. When a recording ends, its first frame is saved as a JPEG next
 * to the video (same name, ".jpg") and both paths go to the JCameraListener.
 * The host calls onResume and onPause from its own lifecycle; the camera is only held in between.
 */
public class JCameraView extends FrameLayout {

    /**
     * Encoder bits per second: 3 * 1024 * 1024 = 3 145 728.
     */
    private static final int BIT_RATE = 3 * 1024 * 1024;
    /**
     * Milliseconds the focus frame stays up when autofocus has not answered first.
     */
    private static final long FOCUS_HIDE_DELAY = 1000L;

    private final CameraViewBinding mBinding;
    private Camera mCamera;
    /**
     * Camera id in use, or -1 when the device lists no cameras and the default one is opened.
     */
    private int mCameraId = -1;
    /**
     * openCamera picks the first camera that has this facing.
     */
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Kept across camera switches, because startPreview calls applyFlash again.
     */
    private boolean mFlashOn;
    /**
     * Changed only by the SurfaceHolder callbacks. startPreview and releaseRecorder skip the
     * preview while it is false.
     */
    private boolean mSurfaceReady;
    /**
     * The switch button and surfaceDestroyed treat a non-null recorder as a recording in progress.
     */
    private MediaRecorder mMediaRecorder;
    private String mVideoPath;
    private JCameraListener mJCameraListener;
    private ActionListener mActionListener;

    /**
     * A single instance, so removeCallbacks can cancel an earlier hide when the user taps again.
     */
    private final Runnable mHideFocus = this::hideFocus;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        mBinding = CameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    /**
     * Receives the saved video and first-frame paths of each finished recording.
     */
    public void setJCameraListener(JCameraListener jCameraListener) {
        this.mJCameraListener = jCameraListener;
    }

    /**
     * Receives the back button and camera or recording errors.
     */
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * Opens the camera, and starts the preview once the surface exists.
     */
    public void onResume() {
        // openCamera does nothing if a camera is already open. startPreview does nothing until the
        // surface exists, and surfaceCreated starts the preview then.
        openCamera();
        startPreview();
    }

    /**
     * Drops a recording in progress and releases the camera.
     */
    public void onPause() {
        if (mMediaRecorder != null) {
            // false deletes the file. The recorder is freed before releaseCamera, because it
            // borrows the camera.
            stopRecord(false);
        }
        releaseCamera();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mBinding.imagePhoto.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the frame measured, so focus can centre it by its width
        // and height.
        mBinding.fouceView.setVisibility(INVISIBLE);
        mBinding.videoPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceReady = true;
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceReady = false;
                // While recording, the recorder has the camera unlocked, so the preview is not
                // stopped here.
                if (mCamera != null && mMediaRecorder == null) {
                    mCamera.stopPreview();
                }
            }
        });
        mBinding.videoPreview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Raw screen coordinates; focus converts them into the frame's parent coordinates.
                focus(event.getRawX(), event.getRawY());
            }
            // Consuming every event of the gesture keeps the ACTION_UP coming to this listener.
            return true;
        });
        mBinding.cameraViewBackBtn.setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.onBack();
            }
        });
        mBinding.cameraViewFlashBtn.setOnClickListener(v -> {
            mFlashOn = !mFlashOn;
            mBinding.cameraViewFlashBtn.setSelected(mFlashOn);
            // The flash applies at once if a camera is open; otherwise it applies at the next
            // startPreview.
            applyFlash();
        });
        mBinding.cameraViewSwitchBtn.setOnClickListener(v -> {
            // Ignored while recording, because the recorder holds the camera.
            if (mMediaRecorder != null) {
                return;
            }
            mFacing = mFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            // openCamera returns early while mCamera is set, so the old camera must be released
            // first.
            releaseCamera();
            openCamera();
            startPreview();
        });
        mBinding.captureLayout.setCaptureListener(new CaptureLayout.CaptureListener() {
            @Override
            public void recordStart() {
                startRecord();
            }

            @Override
            public void recordEnd(long time) {
                // The elapsed time is not used. The file is kept unless the recorder fails to
                // stop.
                stopRecord(true);
            }
        });
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        // Reset here, so when no camera has the wanted facing, the default open is used and
        // rotation falls back to its defaults. For example, with back at 0 and front at 1, asking
        // for front picks 1.
        mCameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                mCameraId = i;
                break;
            }
        }
        try {
            // Camera.open() with no id opens the first back camera, or returns null when there is
            // none, hence the null check below.
            mCamera = mCameraId >= 0 ? Camera.open(mCameraId) : Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            error("相机打开失败");
        }
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is set only if listed; otherwise the camera keeps its current
            // mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                mCamera.setParameters(parameters);
            }
            applyFlash();
            mCamera.setDisplayOrientation(rotation(true));
            mCamera.setPreviewDisplay(mBinding.videoPreview.getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            error("相机预览失败");
        }
    }

    private void applyFlash() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // Torch keeps the light on throughout. A mode the camera does not list is left unset.
            String mode = mFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
            // A camera without flash keeps recording without it.
        }
    }

    /**
     * Degrees for the preview (display) or for the recorded file (orientation hint), from the
     * sensor orientation and the screen rotation. The default camera counts as a back camera
     * mounted at 90 degrees.
     */
    private int rotation(boolean display) {
        int sensor = 90;
        boolean front = false;
        if (mCameraId >= 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, info);
            sensor = info.orientation;
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (!front) {
            // Back camera: sensor minus screen rotation. For example, sensor 90 gives 90 in
            // portrait and (90 - 90 + 360) % 360 = 0 at ROTATION_90.
            return (sensor - degrees + 360) % 360;
        }
        // Front camera: the file hint is sensor plus rotation, and the preview takes its
        // complement. For example, sensor 270 in portrait gives 270 for the file and (360 - 270) %
        // 360 = 90 for the display.
        return display ? (360 - (sensor + degrees) % 360) % 360 : (sensor + degrees) % 360;
    }

    private void focus(float rawX, float rawY) {
        // The frame is placed in its parent's coordinates. The parent's screen offset is
        // subtracted, and half the frame's size centres it on the touch. For example, raw (500,
        // 800), parent at (0, 100) and a 180px frame give x 410 and y 610.
        View parent = (View) mBinding.fouceView.getParent();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        mBinding.fouceView.setX(rawX - location[0] - mBinding.fouceView.getWidth() / 2f);
        mBinding.fouceView.setY(rawY - location[1] - mBinding.fouceView.getHeight() / 2f);
        mBinding.fouceView.setVisibility(VISIBLE);
        // Repeated taps replace the pending hide, so the frame stays one second after the latest
        // tap.
        removeCallbacks(mHideFocus);
        postDelayed(mHideFocus, FOCUS_HIDE_DELAY);
        if (mCamera == null) {
            return;
        }
        try {
            // The frame hides when autofocus reports or when the delay runs out, whichever comes
            // first.
            mCamera.autoFocus((success, camera) -> {
                // Gives control back to continuous focus where that mode is set.
                camera.cancelAutoFocus();
                hideFocus();
            });
        } catch (RuntimeException ignored) {
            // autoFocus fails when the preview is not running; the frame just hides.
        }
    }

    private void hideFocus() {
        mBinding.fouceView.setVisibility(INVISIBLE);
    }

    private void startRecord() {
        if (mCamera == null) {
            mBinding.captureLayout.reset();
            error("相机打开失败");
            return;
        }
        mVideoPath = VideoUtil.getVideoFilePath("VID_" + System.currentTimeMillis() + ".mp4");
        try {
            File file = new File(mVideoPath);
            file.getParentFile().mkdirs();
            file.createNewFile();
            // Read before unlock hands the camera over to the recorder.
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder throws IllegalStateException out of order. Sources come before the
            // output format, encoders and size after it, and the output file before prepare.
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (size != null) {
                // Records at the preview size. Without one, the recorder's default size is used.
                mMediaRecorder.setVideoSize(size.width, size.height);
            }
            mMediaRecorder.setVideoEncodingBitRate(BIT_RATE);
            mMediaRecorder.setOrientationHint(rotation(false));
            mMediaRecorder.setPreviewDisplay(mBinding.videoPreview.getHolder().getSurface());
            mMediaRecorder.setOutputFile(mVideoPath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            setControlsVisible(false);
        } catch (IOException | RuntimeException e) {
            // releaseRecorder locks the camera back and restarts the preview. The partial file is
            // then deleted, and the button is reset because it already shows recording.
            releaseRecorder();
            new File(mVideoPath).delete();
            mBinding.captureLayout.reset();
            error("录制失败");
        }
    }

    /**
     * Stops the recorder; with keep, saves the first frame and reports both files, otherwise
     * deletes the video.
     */
    private void stopRecord(boolean keep) {
        if (mMediaRecorder == null) {
            return;
        }
        boolean stopped = true;
        try {
            // stop throws when the recorder produced no valid data.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // Thrown when the recorder got no data, for example after a very short press.
            stopped = false;
        }
        // The camera is back and the controls are restored before any listener is told the
        // outcome.
        releaseRecorder();
        setControlsVisible(true);
        mBinding.captureLayout.reset();
        // Both a discard and a failed stop delete the file, but only a failed stop reports an
        // error.
        if (!keep || !stopped) {
            new File(mVideoPath).delete();
            if (!stopped) {
                error("录制时间太短");
            }
            return;
        }
        // For example, /x/VID_1.mp4 gets /x/VID_1.jpg.
        String firstFrame = saveFirstFrame(mVideoPath);
        if (firstFrame == null) {
            error("录制失败");
        } else if (mJCameraListener != null) {
            mJCameraListener.recordSuccess(mVideoPath, firstFrame);
        }
    }

    /**
     * Frees the recorder and gives the camera back to this view.
     */
    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            try {
                // lock takes the camera back from the recorder. The preview is restarted only if
                // the surface still exists.
                mCamera.lock();
                if (mSurfaceReady) {
                    mCamera.startPreview();
                }
            } catch (RuntimeException ignored) {
                // The camera is reopened on the next onResume.
            }
        }
    }

    /**
     * Writes the frame at time 0 as a JPEG beside the video and returns its path, or null when it
     * cannot be written. When no frame can be read, a black frame of the preview's size is saved.
     */
    private String saveFirstFrame(String videoPath) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException ignored) {
            // An unreadable file gives the blank frame below.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
        if (frame == null) {
            // Falls back to the preview view's size, or 720x1280 when it has no size yet.
            int width = mBinding.videoPreview.getWidth() > 0 ? mBinding.videoPreview.getWidth() : 720;
            int height = mBinding.videoPreview.getHeight() > 0 ? mBinding.videoPreview.getHeight() : 1280;
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
        }
        int dot = videoPath.lastIndexOf('.');
        // The extension is cut only when the last dot comes after the last slash. For example,
        // /a.b/VID becomes /a.b/VID.jpg and does not lose its name.
        String framePath = (dot > videoPath.lastIndexOf('/') ? videoPath.substring(0, dot) : videoPath) + ".jpg";
        try (FileOutputStream out = new FileOutputStream(framePath)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return framePath;
        } catch (IOException e) {
            return null;
        } finally {
            // Runs whether the write succeeded or failed, so the bitmap is always recycled.
            frame.recycle();
        }
    }

    private void setControlsVisible(boolean visible) {
        // INVISIBLE keeps the layout from shifting while the controls are hidden.
        int visibility = visible ? VISIBLE : INVISIBLE;
        mBinding.cameraViewBackBtn.setVisibility(visibility);
        mBinding.cameraViewSwitchBtn.setVisibility(visibility);
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void error(String message) {
        if (mActionListener != null) {
            mActionListener.onError(message);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mHideFocus);
        // Detaching frees the camera and drops a recording, even when the host never called
        // onPause.
        onPause();
    }

    public interface JCameraListener {
        /**
         * A recording was saved.
         *
         * @param videoPath  the video file
         * @param firstFrame the JPEG of its first frame
         */
        void recordSuccess(String videoPath, String firstFrame);
    }

    public interface ActionListener {
        /**
         * The back button was pressed.
         */
        void onBack();

        /**
         * The camera could not be opened or a recording failed; message is for the user.
         */
        void onError(String message);
    }
}
