/*
 * Renders a first-level comment's replies as rows stacked in a vertical LinearLayout. It keeps the
 * inflated row bindings in mChildRows, in the same order as the child views, so a later call can
 * rebind them instead of inflating. The host sets the listener, the position and the display-more
 * flag, then calls addCommentsWithLimit. The flag is read only inside that call, so it must be set
 * before it. The click lambdas read mListener and mPosition when they fire, so a later setPosition
 * changes what an already bound row reports, and a null listener makes clicks do nothing.
 */
package com.example.comment.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.base.helper.IHelper;
import com.example.base.helper.config.ImgC;
import com.example.base.tools.DateUtils;
import com.example.comment.R;
import com.example.comment.bean.SecondLevelBean;
import com.example.comment.databinding.ItemCommentNewMoreBinding;
import com.example.comment.databinding.ItemCommentSingleChildNewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of one first-level comment's replies, one item_comment_single_child_new row per
 * reply, followed by an item_comment_new_more row while display-more is on.
 * <p>
 * The layout sits inside recycled adapter rows, so reply rows are kept and rebound on the next
 * {@link #addCommentsWithLimit} instead of being inflated again. Every click reports the position
 * last given to {@link #setPosition(int)}, which is the first-level comment's position.
 */
public class VerticalCommentLayout extends LinearLayout {

    /**
     * Bindings of the attached reply rows; after addCommentsWithLimit returns, entry i is child
     * view i, and the list size is how many rows can be rebound without inflating.
     */
    private final List<ItemCommentSingleChildNewBinding> mChildRows = new ArrayList<>();
    /**
     * Inflated once and kept across calls unless a rebuild drops it; null until display-more is
     * first on during a call.
     */
    private ItemCommentNewMoreBinding mMoreRow;

    private CommentItemClickListener mListener;
    /**
     * 所属一级评论的位置
     */
    private int mPosition;
    /**
     * 是否显示"查看更多"
     */
    private boolean mIsDisplayMore;

    public VerticalCommentLayout(@NonNull Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalCommentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rows are stacked top to bottom, and addCommentsWithLimit relies on the child order
        // matching mChildRows.
        setOrientation(VERTICAL);
    }

    public void setOnCommentItemClickListener(CommentItemClickListener listener) {
        this.mListener = listener;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Takes effect at the next {@link #addCommentsWithLimit}, which adds or removes the "more" row.
     */
    public void setIsDisplayMore(boolean isDisplayMore) {
        this.mIsDisplayMore = isDisplayMore;
    }

    /**
     * Shows the first {@code limit} replies of {@code comments} (all of them when the list is
     * shorter), then the "more" row if display-more is on.
     *
     * @param comments  回复列表，null 当作空列表
     * @param limit     最多显示的条数，小于0当作0
     * @param isRebuild true 时丢弃已有的行重新创建；false 时复用已有的行只重新赋值
     */
    public void addCommentsWithLimit(List<SecondLevelBean> comments, int limit, boolean isRebuild) {
        // A rebuild empties both the views and the bindings, so every row below is inflated anew,
        // and the more row is inflated again with a fresh click listener.
        if (isRebuild) {
            removeAllViews();
            mChildRows.clear();
            mMoreRow = null;
        } else if (mMoreRow != null) {
            // 先移除，回复行调整好后再放到最后
            removeView(mMoreRow.getRoot());
        }

        int size = comments == null ? 0 : comments.size();
        // Clamps to 0..size: size 5 with limit 3 shows 3, size 2 with limit 3 shows 2, and a
        // negative limit shows none and removes every row. A count of 0 also means comments.get is
        // never reached when comments is null.
        int count = Math.max(0, Math.min(size, limit));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            ItemCommentSingleChildNewBinding row;
            // Reuses the binding at the same index and inflates only past the kept rows. Inserting
            // at i works because the more row was removed above, so the first i children are
            // exactly rows 0..i-1.
            if (i < mChildRows.size()) {
                row = mChildRows.get(i);
            } else {
                row = ItemCommentSingleChildNewBinding.inflate(inflater, this, false);
                mChildRows.add(row);
                addView(row.getRoot(), i);
            }
            bindChild(row, comments.get(i));
        }
        // 多出来的行移除
        for (int i = mChildRows.size() - 1; i >= count; i--) {
            removeView(mChildRows.remove(i).getRoot());
        }

        // With display-more off, the more row stays detached, because it was removed above, but
        // its binding is kept for a later call.
        if (mIsDisplayMore) {
            // The listener is set only at inflation; it reads mPosition at click time, so it
            // needn't be reset when the row is reused.
            if (mMoreRow == null) {
                mMoreRow = ItemCommentNewMoreBinding.inflate(inflater, this, false);
                mMoreRow.llGroup.setOnClickListener(v -> {
                    if (mListener != null) mListener.onMoreClick(v, mPosition);
                });
            }
            // Appended after every reply row, so it always ends the list.
            addView(mMoreRow.getRoot());
        }
    }

    /**
     * Overwrites every text, image and listener of a possibly reused row, so nothing from the
     * reply it showed before stays visible or clickable.
     */
    private void bindChild(ItemCommentSingleChildNewBinding row, SecondLevelBean bean) {
        // 回复某人时显示 "名字 回复 被回复人"
        String name = bean.getUserName();
        // Only an isReply of exactly 1 together with a non-empty reply name adds the suffix;
        // otherwise the row shows the user name alone.
        if (bean.getIsReply() == 1 && !TextUtils.isEmpty(bean.getReplyUserName())) {
            name = name + " 回复 " + bean.getReplyUserName();
        }
        row.commentChildNameItem.setText(name);
        row.commentChildContentItem.setText(bean.getContent());
        row.commentChildTimeItem.setText(DateUtils.getRecentTimeSpanByNow(bean.getCreateTime()));
        IHelper.ob().load(ImgC.New(getContext())
                .url(bean.getHeadUrl())
                .fit()
                .view(row.commentChildImageItem));

        // Same rule as the first-level row: any isLike other than 0 shows the filled thumb, and a
        // count of zero or less hides the number.
        row.commentChildLikeImageItem.setImageResource(bean.getIsLike() == 0 ? R.drawable.thumb_up_line : R.drawable.thumb_up_fill);
        // Written even when zero, so a reused row never keeps an old number; the next line then
        // hides it.
        row.commentChildLikeNumberItem.setText(bean.getLikeCount() + "");
        row.commentChildLikeNumberItem.setVisibility(bean.getLikeCount() <= 0 ? View.GONE : View.VISIBLE);

        // Replaced on every bind, so a reused row reports the bean it shows now and not the one it
        // was first inflated for.
        row.commentChildGroup.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(v, bean, mPosition);
        });
        row.commentChildLikeLinearItem.setOnClickListener(v -> {
            if (mListener != null) mListener.onLikeClick(v, bean, mPosition);
        });
    }

    /**
     * Called from view clicks on the main thread. Every method receives the first-level position
     * from setPosition, not the reply's index in the list.
     */
    public interface CommentItemClickListener {
        /**
         * @param position 一级评论的位置
         */
        void onMoreClick(View view, int position);

        /**
         * @param view     被点击的回复行
         * @param position 一级评论的位置
         */
        void onItemClick(View view, SecondLevelBean bean, int position);

        /**
         * @param position 一级评论的位置
         */
        void onLikeClick(View view, SecondLevelBean bean, int position);
    }
}
