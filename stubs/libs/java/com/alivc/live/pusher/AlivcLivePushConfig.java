// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): the settings a pusher is
// initialised with; it travels between activities as a Serializable extra.
package com.alivc.live.pusher;

import java.io.Serializable;

public class AlivcLivePushConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private int initialVideoBitrate = AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate();
    private int minVideoBitrate = AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate();
    private int targetVideoBitrate = AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate();
    private int connectRetryCount = 5;
    private int connectRetryInterval = 1000;
    private boolean pushMirror;
    private boolean previewMirror;
    private AlivcEncodeModeEnum videoEncodeMode = AlivcEncodeModeEnum.Encode_MODE_HARD;
    private AlivcEncodeModeEnum audioEncodeMode = AlivcEncodeModeEnum.Encode_MODE_SOFT;
    private AlivcLivePushCameraTypeEnum cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
    private boolean autoFocus;
    private boolean beautyOn;
    private boolean enableAutoResolution;
    private AlivcAudioSampleRateEnum audioSampleRate = AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100;
    private AlivcFpsEnum minFps = AlivcFpsEnum.FPS_10;
    private AlivcFpsEnum fps = AlivcFpsEnum.FPS_25;
    private AlivcAudioChannelEnum audioChannels = AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO;
    private AlivcVideoEncodeGopEnum videoEncodeGop = AlivcVideoEncodeGopEnum.GOP_THREE;
    private AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private AlivcPreviewDisplayMode previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL;
    private AlivcAudioAACProfileEnum audioProfile = AlivcAudioAACProfileEnum.HE_AAC;
    private boolean externMainStream;

    public void setResolution(AlivcResolutionEnum resolution) { this.resolution = resolution; }
    public void setQualityMode(AlivcQualityModeEnum qualityMode) { this.qualityMode = qualityMode; }
    public void setInitialVideoBitrate(int bitrate) { initialVideoBitrate = bitrate; }
    public void setMinVideoBitrate(int bitrate) { minVideoBitrate = bitrate; }
    public void setTargetVideoBitrate(int bitrate) { targetVideoBitrate = bitrate; }
    public void setConnectRetryCount(int count) { connectRetryCount = count; }
    public void setConnectRetryInterval(int intervalMs) { connectRetryInterval = intervalMs; }
    public void setPushMirror(boolean mirror) { pushMirror = mirror; }
    public void setPreviewMirror(boolean mirror) { previewMirror = mirror; }
    public void setVideoEncodeMode(AlivcEncodeModeEnum mode) { videoEncodeMode = mode; }
    public void setAudioEncodeMode(AlivcEncodeModeEnum mode) { audioEncodeMode = mode; }
    public void setCameraType(AlivcLivePushCameraTypeEnum type) { cameraType = type; }
    public void setAutoFocus(boolean on) { autoFocus = on; }
    public void setBeautyOn(boolean on) { beautyOn = on; }
    public void setEnableAutoResolution(boolean on) { enableAutoResolution = on; }
    public void setAudioSamepleRate(AlivcAudioSampleRateEnum rate) { audioSampleRate = rate; }
    public void setMinFps(AlivcFpsEnum fps) { minFps = fps; }
    public void setFps(AlivcFpsEnum fps) { this.fps = fps; }
    public void setAudioChannels(AlivcAudioChannelEnum channels) { audioChannels = channels; }
    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum gop) { videoEncodeGop = gop; }
    public void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) { previewOrientation = orientation; }
    public void setPreviewDisplayMode(AlivcPreviewDisplayMode mode) { previewDisplayMode = mode; }
    public void setAudioProfile(AlivcAudioAACProfileEnum profile) { audioProfile = profile; }
    /** Frames and audio come from inputStreamVideoData/inputStreamAudioData instead of the camera. */
    public void setExternMainStream(boolean on) { externMainStream = on; }

    /**
     * Only resolution, camera type and preview orientation can be read back, and not publicly,
     * while the SDK's config has public getters; every other setting here is stored and never
     * read.
     */
    public boolean isExternMainStream() { return externMainStream; }
    AlivcResolutionEnum getResolution() { return resolution; }
    AlivcLivePushCameraTypeEnum getCameraType() { return cameraType; }
    AlivcPreviewOrientationEnum getPreviewOrientation() { return previewOrientation; }
}
