/*
 * Adds server-side like toggling to the shared comment list, for both top-level comments and
 * replies. Each tap posts type "6" with the comment id to the like endpoint. A 200 response
 * updates the local count and flag and rebinds the row, and any other code shows the server
 * message as an error toast.
 */
package com.privaren.dbnc.home.adapter;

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

public class LandmarkCommentAdapter extends CommentSingleAdapter {

    public LandmarkCommentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onParentLikeClick(View layout, FirstLevelBean firstLevelBean, int chapterPosition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "6");
        map.put("target", firstLevelBean.getId());
        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                if (data.getCode() == 200) {
                    // The count has to change before the flag is flipped, because the flag chooses
                    // the sign. For example, liked with 8 likes becomes 7, and not liked with 8
                    // becomes 9.
                    firstLevelBean.setLikeCount(firstLevelBean.getLikeCount() + (firstLevelBean.getIsLike() == 1 ? -1 : 1));
                    firstLevelBean.setIsLike(firstLevelBean.getIsLike() == 1 ? 0 : 1);
                    // Rebinds using the position stored on the bean, not the chapterPosition
                    // argument. The bean's position must therefore match its row.
                    notifyItemChanged(firstLevelBean.getPosition());
                } else {
                    XToast.error(data.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    @Override
    public void onLikeClick(View layout, SecondLevelBean secondLevelBean, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "6");
        map.put("target", secondLevelBean.getId());
        HttpHelper.ob().post(Config.PRAISE_LOG_LIKE, map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                if (data.getCode() == 200) {
                    // Uses the same rule as for top-level comments: the count changes first, while
                    // the old flag still picks -1 or +1, and then the flag is flipped.
                    secondLevelBean.setLikeCount(secondLevelBean.getLikeCount() + (secondLevelBean.getIsLike() == 1 ? -1 : 1));
                    secondLevelBean.setIsLike(secondLevelBean.getIsLike() == 1 ? 0 : 1);
                    // Again the rebind uses the bean's stored position, not the position argument.
                    notifyItemChanged(secondLevelBean.getPosition());
                } else {
                    XToast.error(data.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }
}
