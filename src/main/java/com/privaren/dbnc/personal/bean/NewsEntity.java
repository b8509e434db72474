/*
 * Holds the parsed message-centre reply: a status, a message and a plain list of DataDTO entries.
 * Each entry's text getters return "" for null, and its int and long fields read as 0 when absent.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for the message centre (personal/noticeList): data is a plain list mixing system notices
 * and customer-service messages.
 */
public class NewsEntity {

    public int code;
    public String msg;
    public List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * A missing list reads as a new empty list, which is not stored.
     */
    public List<DataDTO> getData() {
        // When present, the stored list itself is returned; the empty substitute is new on each
        // call.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One message. isSend 3 marks a system notice, opened by id; any other value is customer
     * service. isRead 1 hides the unread badge. createTime is a timestamp in milliseconds, 0 when
     * absent. Every String getter reads null as "".
     */
    public static class DataDTO {
        public String id;
        public String content;
        public String icon;
        public long createTime;
        /**
         * A missing isSend reads as 0, so the entry counts as customer service, not as a notice.
         */
        public int isSend;
        /**
         * A missing isRead reads as 0, so the unread badge stays shown.
         */
        public int isRead;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsSend() {
            return isSend;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
