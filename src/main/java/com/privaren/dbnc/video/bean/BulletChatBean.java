/*
 * Holds one pushed live-room message. A single class covers every message type, so fields that
 * belong to other types stay unset, and their String getters return "".
 */
package com.privaren.dbnc.video.bean;

/**
 * One live-room push message, parsed with Gson from the string posted on "bullet_chat_submit".
 * type "2" is a chat line (name, content), type "1" a flash-sale product (id, productName, url,
 * price), type "3" is ignored.
 */
public class BulletChatBean {

    /**
     * Compared as text ("1", "2", "3"), not as a number.
     */
    public String type;
    public String name;
    public String content;
    /**
     * Product id; sent on as text in the "shopId" extra.
     */
    public long id;
    public String productName;
    /**
     * Product picture URL.
     */
    public String url;
    public String price;

    public String getType() {
        return type == null ? "" : type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public long getId() {
        // 0 when the message carries no id, as with chat lines.
        return id;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }
}
