/*
 * Holds one parsed page of chat history: a status and message, then a DataDTO page with the
 * message records. getData creates and keeps an empty page when the reply had none, and getRecords
 * returns an empty list for a missing one, so getData().getRecords() always yields a list.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for the customer-service chat history (personal/customerServiceList): data is a page
 * object holding records, oldest first as the chat shows them.
 */
public class MessageDetailsBean {

    public int code;
    public String msg;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Creates an empty DataDTO on first call when the reply had none, so this never returns null.
     */
    public DataDTO getData() {
        if (data == null) data = new DataDTO();
        return data;
    }

    public static class DataDTO {
        public List<RecordsDTO> records;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<RecordsDTO> getRecords() {
            // The empty list is new on each call and is not stored, so nothing added to it
            // persists.
            return records == null ? new ArrayList<>() : records;
        }

        /**
         * One chat message. isSend 1 means the user sent it (shown on the right); any other value
         * is a reply from customer service (shown on the left). See MessageResp.
         */
        public static class RecordsDTO {
            public String username;
            public String content;
            /**
             * isSend is an int, so a missing flag reads as 0, which counts as a customer-service
             * reply.
             */
            public int isSend;

            public String getUsername() {
                return username == null ? "" : username;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public int getIsSend() {
                return isSend;
            }
        }
    }
}
