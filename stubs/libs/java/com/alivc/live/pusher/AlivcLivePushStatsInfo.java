// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): what a push sent, reported when the push stops.
package com.alivc.live.pusher;

public class AlivcLivePushStatsInfo {
    private final long videoFrames;
    private final long audioBytes;

    AlivcLivePushStatsInfo(long videoFrames, long audioBytes) {
        this.videoFrames = videoFrames;
        this.audioBytes = audioBytes;
    }

    public long getVideoFrames() {
        return videoFrames;
    }

    public long getAudioBytes() {
        return audioBytes;
    }
}
