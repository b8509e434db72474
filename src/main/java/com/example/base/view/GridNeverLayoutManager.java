/*
 * Lays items out in a grid whose vertical scrolling is switched off, so the RecyclerView leaves
 * vertical drags and flings to an enclosing scroll view.
 */
package com.example.base.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A vertical GridLayoutManager that never scrolls vertically, for a grid inside a scroll view:
 * the grid is as tall as its rows and the outer view does the scrolling.
 */
public class GridNeverLayoutManager extends GridLayoutManager {

    public GridNeverLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
