package com.privaren.dbnc.server.bean;

import com.privaren.dbnc.video.bean.VideoCommentListBean;

/**
 * Reply wrapper for one page of article comments, or of replies to one comment: the same shape as
 * the video comments (data is a plain list, no paging object).
 */
public class ArticleCommentListBean extends VideoCommentListBean {
}
