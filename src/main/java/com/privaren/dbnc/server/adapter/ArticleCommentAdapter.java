/*
 * Sends a like toggle for a top-level comment or a reply to the server. When the reply code is
 * 200, it flips the bean's like flag, moves its count by one and redraws its row. Both handlers
 * post the same two parameters to the same endpoint and differ only in the bean type they update.
 * A non-200 reply shows the server's message as an error toast and leaves the bean unchanged.
 */
package com.privaren.dbnc.server.adapter;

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
import com.privaren.dbnc.Config;

public class ArticleCommentAdapter extends CommentSingleAdapter {
    public ArticleCommentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onParentLikeClick(View view, FirstLevelBean firstLevelBean, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "6");
        params.put("target", firstLevelBean.getId());
        // The request carries no wanted state, so the code decides locally, from the bean's
        // current isLike, which way the count moves.
        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    // The count changes before the flag flips because its sign comes from the old
                    // flag: isLike 1 with count 5 gives 4, then isLike becomes 0; isLike 0 with
                    // count 5 gives 6, then isLike becomes 1.
                    firstLevelBean.setLikeCount(firstLevelBean.getLikeCount() + (firstLevelBean.getIsLike() == 1 ? -1 : 1));
                    firstLevelBean.setIsLike(firstLevelBean.getIsLike() == 1 ? 0 : 1);
                    // Redraws the row at the position stored in the bean, not at the position
                    // argument of the click.
                    notifyItemChanged(firstLevelBean.getPosition());
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void onLikeClick(View view, SecondLevelBean secondLevelBean, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "6");
        params.put("target", secondLevelBean.getId());
        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    secondLevelBean.setLikeCount(secondLevelBean.getLikeCount() + (secondLevelBean.getIsLike() == 1 ? -1 : 1));
                    secondLevelBean.setIsLike(secondLevelBean.getIsLike() == 1 ? 0 : 1);
                    // Same count-then-flag order and bean-stored position as for top-level
                    // comments.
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
