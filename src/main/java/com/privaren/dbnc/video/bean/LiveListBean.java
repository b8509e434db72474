/*
 * Holds one page of the live-room list: a code and message at the top, and the rooms under
 * data.records. getData may return null, while getRecords and every Records getter never do.
 * Callers therefore check data once and can then read freely.
 */
package com.privaren.dbnc.video.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one page of live rooms. The app turns each record into a LiveBean.
 */
public class LiveListBean {

    public int code;
    public String msg;
    /**
     * Null when the reply has no data; getData passes that null on.
     */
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
        return data;
    }

    public static class Data {
        /**
         * The rooms of the requested page, in the order the server sent them.
         */
        public List<Records> records;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Records> getRecords() {
            // Each call on a null list returns a different new list, so a page without records
            // gives zero rooms.
            return records == null ? new ArrayList<>() : records;
        }

        /**
         * One live room. Every getter turns null into "".
         */
        public static class Records {
            public String id;
            public String username;
            public String title;
            /**
             * Streamer's avatar URL.
             */
            public String icon;
            /**
             * Playback URL of the room, copied into LiveBean.livePlayUrl.
             */
            public String pullLiveUrl;
            /**
             * Cover image URL.
             */
            public String bgurl;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getUsername() {
                return username == null ? "" : username;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getIcon() {
                return icon == null ? "" : icon;
            }

            public String getPullLiveUrl() {
                return pullLiveUrl == null ? "" : pullLiveUrl;
            }

            public String getBgurl() {
                return bgurl == null ? "" : bgurl;
            }
        }
    }
}
