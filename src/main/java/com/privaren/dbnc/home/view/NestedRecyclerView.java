/*
 * Makes a RecyclerView inside another scroller size itself to all its content. It turns off its
 * own nested scrolling at construction and, in onMeasure, replaces any height limit that is not
 * exact.
 */
package com.privaren.dbnc.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView placed inside a scrolling parent, such as a row of another list. Unless its
 * height is exact, it grows to show all of its items, and it leaves scrolling to the parent.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Integer.MAX_VALUE >> 2 fits in the bits MeasureSpec keeps for the size, so this
            // AT_MOST spec acts as an unlimited bound and the list measures at its full content
            // height.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
