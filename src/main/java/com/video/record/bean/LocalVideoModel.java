/*
 * A plain holder for one device video's path and length. It can be filled field by field through
 * its setters, or built in one call.
 */
package com.video.record.bean;

/**
 * A video file on the device, as the video grid shows it.
 */
public class LocalVideoModel {

    /**
     * Absolute path of the file.
     */
    private String videoPath;
    /**
     * Length in milliseconds.
     */
    private long duration;

    public LocalVideoModel() {
    }

    public LocalVideoModel(String videoPath, long duration) {
        this.videoPath = videoPath;
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
