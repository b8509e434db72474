/*
 * Holds the reply to posting a comment: a code, a message and the stored comment. Its fields
 * mirror one row of the comment list, without the like fields and remarks. CommentAddBean reuses
 * it unchanged for article comments.
 */
package com.privaren.dbnc.video.bean;

/**
 * Reply wrapper for posting a comment or a reply (video and landmark comments). data is the
 * comment as stored by the server.
 */
public class VideoCommentAddBean {

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returned as stored; null when the reply carried no data.
     */
    public Data getData() {
        // Callers check for null before reading the new comment.
        return data;
    }

    /**
     * The new comment. Every String getter turns null into "".
     */
    public static class Data {
        /**
         * Id the server gave the new comment.
         */
        public String id;
        public String memberNickname;
        public String memberIcon;
        public String content;
        /**
         * Epoch milliseconds.
         */
        public long createDate;
        /**
         * "1", "2" or "3", as sent with the request.
         */
        public String commentStatus;
        /**
         * replayMemberId and replayMemberNickname read "" through their getters when absent.
         */
        public String replayMemberId;
        public String replayMemberNickname;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMemberNickname() {
            return memberNickname == null ? "" : memberNickname;
        }

        public String getMemberIcon() {
            return memberIcon == null ? "" : memberIcon;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public long getCreateDate() {
            // Left at 0 when the reply leaves out the date.
            return createDate;
        }

        public String getCommentStatus() {
            return commentStatus == null ? "" : commentStatus;
        }

        public String getReplayMemberId() {
            return replayMemberId == null ? "" : replayMemberId;
        }

        public String getReplayMemberNickname() {
            return replayMemberNickname == null ? "" : replayMemberNickname;
        }
    }
}
