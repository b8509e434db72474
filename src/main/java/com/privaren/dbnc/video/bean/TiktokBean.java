/*
 * Holds one short video's display data: ids for the video and its uploader, the uploader's profile
 * fields, cover and play URLs, and like and comment counts. Each field has a setter and a getter,
 * and the String getters turn null into "". toString gives a one-line summary of the main fields.
 */
package com.privaren.dbnc.video.bean;

/**
 * One short video as the player and the video grids show it. The app builds it from
 * UserVideoListBean records, sends lists of it to TiktokActivity as Gson JSON (the "user_json"
 * extra) and posts single ones on LiveEventBus "sort_video_submit". Field names are therefore
 * also the JSON keys of that hand-over.
 */
public class TiktokBean {

    /**
     * Video id.
     */
    public String id;
    /**
     * Uploader's member id; opens the uploader's profile.
     */
    public String memberId;
    public String title;
    public String authorName;
    /**
     * Uploader's self-introduction.
     */
    public String authorContent;
    /**
     * Kept as the text received; no getter maps it to a label.
     */
    public String authorSex;
    /**
     * Uploader's avatar, from the record's memberIcon.
     */
    public String authorImgUrl;
    public String coverImgUrl;
    /**
     * URL the player plays.
     */
    public String videoPlayUrl;
    /**
     * Holds the cover picture URL in practice: the server's videoDowmloadUrl field carries the
     * uploaded cover.
     */
    public String videoDownloadUrl;
    /**
     * 1 when the current user liked the video, 0 otherwise.
     */
    public int isLike;
    /**
     * Number of likes; setLikeCount replaces it rather than adding to it.
     */
    public int likeCount;
    /**
     * Number of comments shown for the video.
     */
    public int commentCount;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        // Accepts null, in which case getId returns "".
        this.id = id;
    }

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public String getAuthorContent() {
        return authorContent == null ? "" : authorContent;
    }

    public void setAuthorContent(String authorContent) {
        this.authorContent = authorContent;
    }

    public String getAuthorSex() {
        return authorSex == null ? "" : authorSex;
    }

    public void setAuthorSex(String authorSex) {
        this.authorSex = authorSex;
    }

    public String getAuthorImgUrl() {
        return authorImgUrl == null ? "" : authorImgUrl;
    }

    public void setAuthorImgUrl(String authorImgUrl) {
        this.authorImgUrl = authorImgUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl == null ? "" : coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl == null ? "" : videoPlayUrl;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl == null ? "" : videoDownloadUrl;
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    /**
     * Returns the like flag as an int: 1 liked, 0 not liked.
     */
    public int isLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        // Stores the flag as given; nothing here limits it to 0 or 1.
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public String toString() {
        // Prints only id, memberId, title, authorName, videoPlayUrl and the three counts, leaving
        // out the author profile fields and the cover and download URLs. It reads the fields
        // directly, so a null prints as "null" rather than "".
        return "TiktokBean{id='" + id + "', memberId='" + memberId + "', title='" + title
                + "', authorName='" + authorName + "', videoPlayUrl='" + videoPlayUrl
                + "', isLike=" + isLike + ", likeCount=" + likeCount + ", commentCount=" + commentCount + "}";
    }
}
