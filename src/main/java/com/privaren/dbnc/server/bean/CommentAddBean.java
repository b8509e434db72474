package com.privaren.dbnc.server.bean;

import com.privaren.dbnc.video.bean.VideoCommentAddBean;

/**
 * Reply wrapper for posting an article comment or reply: the same shape as a posted video comment.
 */
public class CommentAddBean extends VideoCommentAddBean {
}
