/*
 * Carries one reply's data in public fields mirrored by getters and setters, with no logic beyond
 * the null handling in the String getters. parentId, position and childPosition tie a reply to its
 * place under a top-level comment, and the class never checks that they agree.
 */
package com.example.comment.bean;

/**
 * One reply under a top-level comment. Built by the screens from a comment reply. position is the
 * index of the parent row in the adapter and childPosition the index inside the parent's reply
 * list; both are renumbered after every insert.
 */
public class SecondLevelBean {

    public String id;
    /**
     * Id of the top-level comment this reply belongs to.
     */
    public String parentId;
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
     * 1 when the current user liked this reply, 0 otherwise.
     */
    public int isLike;
    /**
     * 1 when this is an answer to another reply (commentStatus "3"), 0 otherwise.
     */
    public int isReply;
    public String replyUserId;
    public String replyUserName;
    public int position;
    public int childPosition;
    /**
     * Index of the reply inside the page it was loaded with.
     */
    public int positionCount;

    public String getId() {
        // Returns "" for a null id. The same fallback applies in every String getter, so names and
        // texts read through getters are never null even when a field is.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        // Stored as given; a null or empty value is not rejected, and getParentId then reports "".
        this.parentId = parentId;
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
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsReply() {
        // A flag only: replyUserId and replyUserName are independent fields, and setting isReply
        // neither fills nor clears them.
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getReplyUserId() {
        return replyUserId == null ? "" : replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName == null ? "" : replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // position, childPosition and positionCount are plain ints with no range checks, and
        // setting one does not change the others.
        this.position = position;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }
}
