/*
 * Places RecyclerView items in wrapped rows and scrolls them vertically by a tracked offset.
 * onLayoutChildren scraps every attached view, measures and positions all items from the top
 * padding, records the total height and reapplies the saved offset clamped to the new range.
 * scrollVerticallyBy only shifts the children already laid out and never adds or removes views.
 */
package com.privaren.dbnc.home.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next item would pass the right
 * padding; a line is as tall as its tallest item. Every item is laid out, so it suits short tag
 * lists. The content scrolls vertically only when it is taller than the view, which a wrap_content
 * RecyclerView never is, as it measures itself around the items.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Height of all lines together.
     */
    private int mTotalHeight;
    /**
     * How far the content is scrolled up.
     */
    private int mVerticalOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching everything first lets each pass rebuild the whole layout from position 0;
        // getViewForPosition below reuses the scrapped views.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mTotalHeight = 0;
            mVerticalOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left check keeps an item wider than the line on a line of its own instead of
            // starting an empty line before it; for example, with left 0 and right 100, a first
            // item 150 wide stays at x 0.
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mTotalHeight = y + lineHeight - getPaddingTop();
        // Clamping keeps the offset valid after the content shrinks; for example, content 70 tall
        // in a space of 100 gives an upper bound of -30, and the offset becomes 0.
        mVerticalOffset = Math.max(0, Math.min(mVerticalOffset, mTotalHeight - getVerticalSpace()));
        offsetChildrenVertical(-mVerticalOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return mTotalHeight > getVerticalSpace();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mTotalHeight - getVerticalSpace());
        // Example: with max 50 and offset 40, dy 20 consumes 10 and dy -60 consumes -40, so the
        // offset stays between 0 and max.
        int consumed = Math.max(-mVerticalOffset, Math.min(dy, max - mVerticalOffset));
        mVerticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
