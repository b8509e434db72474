/*
 * Adds the like toggle to a two-level comment list. Tapping the like of a top-level comment or of
 * a reply posts the same request, type "6" with that comment's id as target. On code 200 the
 * adapter flips the bean's like flag, adjusts its count in place and redraws its row. Any other
 * code shows the server message, and a failed request changes nothing.
 */
package com.privaren.dbnc.video.adapter;

import android.content.Context;
import android.view.View;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.view.XToast;
import com.example.comment.CommentSingleAdapter;
import com.example.comment.bean.FirstLevelBean;
import com.example.comment.bean.SecondLevelBean;

import java.util.HashMap;
import java.util.Map;
import com.privaren.dbnc.Config;

/**
 * 一级评论二级评论适配器
 */
public class VideoCommentAdapter extends CommentSingleAdapter {

    public VideoCommentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onParentLikeClick(View layout, FirstLevelBean firstLevelBean, int position) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", "6");
        params.put("target", firstLevelBean.getId());

        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, params,
                new HttpCallback<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        if (bean.getCode() == 200) {
                            // The count changes before the flag flips, because the sign reads the
                            // old flag. A liked comment (flag 1) with 12 likes becomes 11 and flag
                            // 0; any other flag gives 13 and flag 1.
                            firstLevelBean.setLikeCount(firstLevelBean.getLikeCount()
                                    + (firstLevelBean.getIsLike() == 1 ? -1 : 1));
                            firstLevelBean.setIsLike(firstLevelBean.getIsLike() == 1 ? 0 : 1);
                            // Redraws the row at the position stored in the bean, not at the
                            // position argument.
                            notifyItemChanged(firstLevelBean.getPosition());
                        } else {
                            XToast.error(bean.getMsg());
                        }
                    }

                    // A failed request leaves the bean and row untouched and shows no message.
                    @Override
                    public void onFailed(String msg) {

                    }
                });

    }

    @Override
    public void onLikeClick(View layout, SecondLevelBean secondLevelBean, int position) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", "6");
        params.put("target", secondLevelBean.getId());

        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, params,
                new HttpCallback<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        if (bean.getCode() == 200) {
                            // Same order as for top-level comments: the count uses the old flag,
                            // then the flag flips between 1 and 0.
                            secondLevelBean.setLikeCount(secondLevelBean.getLikeCount()
                                    + (secondLevelBean.getIsLike() == 1 ? -1 : 1));
                            secondLevelBean.setIsLike(secondLevelBean.getIsLike() == 1 ? 0 : 1);
                            // Again uses the bean's stored position rather than the position
                            // argument.
                            notifyItemChanged(secondLevelBean.getPosition());
                        } else {
                            XToast.error(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });

    }
}
