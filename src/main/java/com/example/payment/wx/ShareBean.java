/*
 * Mutable holder of a share's id, title, text, link, image and kind. The getters turn null into
 * "", so readers going through them never see null. toString prints the raw fields, so an unset
 * field appears there as null.
 */
package com.example.payment.wx;

/**
 * What to share: the screens fill it and WXHelper/WeChat read it. articleUrl and title are
 * required for a WeChat share; content and imgUrl may be empty. The copy-link action appends id
 * straight after articleUrl.
 */
public class ShareBean {

    public String id;
    public String title;
    public String content;
    public String articleUrl;
    public String imgUrl;
    /**
     * Kind of share, e.g. "web".
     */
    public String type;

    /**
     * The fields are public, so reading them directly skips this null-to-"" rule that every getter
     * applies.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticleUrl() {
        return articleUrl == null ? "" : articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShareBean{id='" + id + "', title='" + title + "', content='" + content
                + "', articleUrl='" + articleUrl + "', imgUrl='" + imgUrl + "', type='" + type + "'}";
    }
}
