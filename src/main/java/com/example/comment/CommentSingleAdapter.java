/*
 * Binds each top-level comment to an ItemCommentNewBinding row showing the like icon and count,
 * relative time, avatar, text and author name, with a nested VerticalCommentLayout for its
 * replies. Taps on the row, on a reply and on "more" go out through the optional
 * onCommentCallback. Like taps on either level are handled here: the bean's like flag and count
 * are flipped and a row redraw is requested. The adapter registers itself as the nested layout's
 * listener during each bind, so that row's reply events reach it only after the row has been
 * bound.
 */
package com.example.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.example.comment.bean.FirstLevelBean;
import com.example.comment.bean.SecondLevelBean;
import com.example.comment.databinding.ItemCommentNewBinding;
import com.example.comment.view.VerticalCommentLayout;

public class CommentSingleAdapter extends CRecycleAdapter<ItemCommentNewBinding, FirstLevelBean> implements VerticalCommentLayout.CommentItemClickListener {

    /**
     * Optional receiver for taps. Every forward checks it for null, so taps do nothing until
     * setOnCommentCallback supplies one.
     */
    private onCommentCallback onCommentCallback;
    public CommentSingleAdapter(Context mContext) {
        super(mContext);
    }

    public void setOnCommentCallback(CommentSingleAdapter.onCommentCallback onCommentCallback) {
        this.onCommentCallback = onCommentCallback;
    }

    @Override
    protected ItemCommentNewBinding onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent) {
        // When attachToParent is true, the binding's inflate adds the row to parent itself, so
        // parent must be non-null then.
        return ItemCommentNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToParent);
    }

    @Override
    protected void onBaseBindViewHolder(BaseRecyclerHolder<ItemCommentNewBinding> holder, int position, FirstLevelBean firstLevelBean) {
        holder.binding.commentLikeImageItem.setImageResource(firstLevelBean.getIsLike() == 0 ? R.drawable.thumb_up_line : R.drawable.thumb_up_fill);
        holder.binding.commentLikeNumberItem.setText(firstLevelBean.getLikeCount() + "");
        // A count of 0 or below hides the number: 0 hides it, 3 shows "3". The icon line above
        // picks the outline drawable only for isLike == 0, so any other value shows the filled
        // one.
        holder.binding.commentLikeNumberItem.setVisibility(firstLevelBean.getLikeCount() <= 0 ? View.GONE : View.VISIBLE);

        holder.binding.commentGroup.setOnClickListener(v -> {
            if (onCommentCallback != null)
                onCommentCallback.onClick(holder.binding.commentGroup, position);
        });
        // The lambda captures this row's bean, so a like tap changes the object bound here rather
        // than looking it up again.
        holder.binding.commentLikeLinearItem.setOnClickListener(v -> onParentLikeClick(v, firstLevelBean, position));
        //时间
        String time = DateUtils.getRecentTimeSpanByNow(firstLevelBean.getCreateTime());
        holder.binding.commentTimeItem.setText(time);

        IHelper.ob().load(ImgC.New(mContext)
                .url(firstLevelBean.getHeadUrl())
                .fit()
                .view(holder.binding.commentImageItem));
        holder.binding.commentContentItem.setText(firstLevelBean.getContent());
        holder.binding.commentNameItem.setText(firstLevelBean.getUserName());

        // When the reply list is null the nested layout is left untouched, so its visibility and
        // contents are whatever the view already had.
        if (firstLevelBean.getSecondLevelBeans() != null) {
            VerticalCommentLayout commentVerticalCommentLayout = holder.binding.commentVerticalCommentLayout;
            commentVerticalCommentLayout.setVisibility(View.VISIBLE);
            //判断是否还有也许显示更多选项
            int replyCount = firstLevelBean.getSecondLevelBeans().size();

            // With no replies the bean's own isDisplayMore flag decides. Otherwise "more" shows
            // only when the reply count is a multiple of 10, so 10 or 20 shows it and 7 or 13
            // hides it.
            if (replyCount == 0) {
                commentVerticalCommentLayout.setIsDisplayMore(firstLevelBean.isDisplayMore());
            } else {//如果对一级回复相关回复了
                //判断回复的评论是否是10条的倍数.
                commentVerticalCommentLayout.setIsDisplayMore(replyCount % 10 == 0);
            }
            //进行赋值
            commentVerticalCommentLayout.setPosition(position);
            commentVerticalCommentLayout.setOnCommentItemClickListener(this);
            // The limit argument is the full list size taken above.
            commentVerticalCommentLayout.addCommentsWithLimit(firstLevelBean.getSecondLevelBeans(), replyCount, false);
        }
    }

    //一级评论
    protected void onParentLikeClick(View view, FirstLevelBean item, int position) {
        // Toggles the like. With isLike 1 the delta is -1, so a count of 5 becomes 4 and isLike
        // becomes 0. Any other isLike value counts as not liked, giving +1 and isLike 1. The delta
        // must be taken before the flag is flipped, or its sign would be inverted.
        int likeDelta = item.getIsLike() == 1 ? -1 : 1;
        item.setLikeCount(item.getLikeCount() + likeDelta);
        item.setIsLike(item.getIsLike() == 1 ? 0 : 1);
        // The redraw uses the index stored in the bean, not the position parameter, so that stored
        // index must match this row for the new icon and count to appear.
        notifyItemChanged(item.getPosition());
    }

    //点击更多查询更多评论数据
    @Override
    public void onMoreClick(View view, int firstLevelPosition) {
        if (onCommentCallback != null)
            onCommentCallback.onMoreClick(view, firstLevelPosition);
    }

    @Override
    public void onItemClick(View view, SecondLevelBean bean, int position) {
        if (onCommentCallback != null)
            onCommentCallback.onItemClick(view, bean, position);
    }

    //二级评论
    @Override
    public void onLikeClick(View view, SecondLevelBean bean, int firstLevelPosition) {
        // Same toggle as the top-level like, applied to the reply bean. The refresh index comes
        // from the reply bean's own stored position rather than from firstLevelPosition.
        int likeDelta = bean.getIsLike() == 1 ? -1 : 1;
        bean.setLikeCount(bean.getLikeCount() + likeDelta);
        bean.setIsLike(bean.getIsLike() == 1 ? 0 : 1);
        notifyItemChanged(bean.getPosition());
    }

    /**
     * The host implements this. onClick is for a tap on a top-level row, onMoreClick gets the
     * top-level index reported by the nested layout, and onItemClick gets a tapped reply with the
     * index the nested layout gives.
     */
    public interface onCommentCallback {
        void onClick(View view, int position);

        void onMoreClick(View view, int position);

        void onItemClick(View view, SecondLevelBean bean, int position);
    }
}
