/*
 * Holds the data of one top-level comment in public fields plus getters and setters. The String
 * getters turn null into "". The reply list and the page counter carry paging state from one reply
 * request to the next.
 */
package com.example.comment.bean;

import java.util.List;

/**
 * One top-level comment row. The screens build it themselves from a comment reply (it is not read
 * from JSON directly) and the comment adapters bind it. position is the row index in the adapter
 * and is renumbered by the screens after every insert.
 */
public class FirstLevelBean {

    public String id;
    public String userId;
    public String userName;
    public String headUrl;
    public String content;
    /**
     * Creation time in epoch milliseconds, taken from the reply's createDate.
     */
    public long createTime;
    /**
     * likeCount is a long and isLike a separate int flag; nothing here keeps the count in step
     * when the flag changes.
     */
    public long likeCount;
    /**
     * 1 when the current user liked this comment, 0 otherwise.
     */
    public int isLike;
    public int position;
    /**
     * Replies loaded so far. The screens always set a list, possibly empty.
     */
    public List<SecondLevelBean> secondLevelBeans;
    /**
     * Whether the row offers "more replies" while none are loaded yet.
     */
    public boolean isDisplayMore;
    /**
     * Next reply page to request; starts at 1 and goes up after each loaded page.
     */
    public int pageNum = 1;

    public String getId() {
        // Returns "" for a null id, so callers can compare or display it without a null check.
        // Every String getter here does the same, while the fields themselves may still hold null.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl == null ? "" : headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        // Returns the raw flag; the setter stores any int it is given, so the 1 and 0 values are
        // kept only by the callers.
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself, or null if none was set; callers add replies to it.
     */
    public List<SecondLevelBean> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    public void setSecondLevelBeans(List<SecondLevelBean> secondLevelBeans) {
        this.secondLevelBeans = secondLevelBeans;
    }

    public boolean isDisplayMore() {
        return isDisplayMore;
    }

    public void setDisplayMore(boolean displayMore) {
        this.isDisplayMore = displayMore;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void increasePageNum() {
        // Called once a page has loaded, so after pages 1 and 2 the next request asks for 3. There
        // is no setter or reset method, only this increment.
        pageNum++;
    }
}
