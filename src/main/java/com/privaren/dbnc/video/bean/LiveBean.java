/*
 * Holds the display fields of one live room, with a setter for each field and getters that turn
 * null into "".
 */
package com.privaren.dbnc.video.bean;

/**
 * One live room as the live screens show it. The app builds it from LiveListBean records; it is
 * not read from a reply directly.
 */
public class LiveBean {

    /**
     * Room id; sent as "id" when asking for the room's products.
     */
    public String id;
    public String title;
    public String authorName;
    /**
     * Streamer's avatar URL, copied from the record's icon.
     */
    public String authorImgUrl;
    /**
     * Pull (playback) URL. The live player plays it, and the feed finds the requested room by
     * comparing against it.
     */
    public String livePlayUrl;
    /**
     * Cover picture URL, copied from the record's bgurl.
     */
    public String liveThumbUrl;
    /**
     * Never set by the app so far, so it reads as 0.
     */
    public int likeCount;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorName() {
        return authorName == null ? "" : authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorImgUrl() {
        return authorImgUrl == null ? "" : authorImgUrl;
    }

    public void setAuthorImgUrl(String authorImgUrl) {
        this.authorImgUrl = authorImgUrl;
    }

    public String getLivePlayUrl() {
        return livePlayUrl == null ? "" : livePlayUrl;
    }

    public void setLivePlayUrl(String livePlayUrl) {
        this.livePlayUrl = livePlayUrl;
    }

    public String getLiveThumbUrl() {
        return liveThumbUrl == null ? "" : liveThumbUrl;
    }

    public void setLiveThumbUrl(String liveThumbUrl) {
        this.liveThumbUrl = liveThumbUrl;
    }

    /**
     * There is no setter for it, so it only changes by direct field assignment.
     */
    public int getLikeCount() {
        return likeCount;
    }
}
