/*
 * Holds the reply to a create-room request: a code, a message and a Data with the room id and push
 * URL, whose getters return "" for absent fields.
 */
package com.privaren.dbnc.video.bean;

/**
 * Reply wrapper for creating a live room. data carries the push URL and the room id.
 */
public class LiveAddBean {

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
        // Callers check for null before reading the id or the URL.
        return data;
    }

    public static class Data {
        /**
         * Room id.
         */
        public String id;
        /**
         * Push (ingest) URL for the streamer.
         */
        public String url;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
