package com.privaren.dbnc.server.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one page of article comments, or of replies to one comment. data is a plain
 * list (no paging object).
 */
public class ArticleCommentListBean {

    public int code;
    public String msg;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * A missing list reads as a new empty list, which is not stored.
     */
    public List<Data> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One comment or reply. Every String getter turns null into "".
     */
    public static class Data {
        public String id;
        public String memberId;
        public String memberNickname;
        public String memberIcon;
        public String content;
        /**
         * Epoch milliseconds.
         */
        public long createDate;
        /**
         * 1 when the current user liked it, 0 otherwise.
         */
        public int isParise;
        public long pariseCount;
        /**
         * "1" (top-level), "2" (reply to a comment) or "3" (reply to a reply).
         */
        public String commentStatus;
        public String replayMemberId;
        public String replayMemberNickname;
        /**
         * "1" when a top-level comment has replies to load with "more".
         */
        public String remarks;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMemberId() {
            return memberId == null ? "" : memberId;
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
            return createDate;
        }

        public int getIsParise() {
            return isParise;
        }

        public long getPariseCount() {
            return pariseCount;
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

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }
    }
}
