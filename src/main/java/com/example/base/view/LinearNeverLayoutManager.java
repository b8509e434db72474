/*
 * Lays items out in a vertical list with vertical scrolling switched off, so the RecyclerView
 * leaves vertical drags and flings to an enclosing scroll view.
 */
package com.example.base.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that never scrolls vertically, for a list inside a scroll view:
 * the list is as tall as its items and the outer view does the scrolling.
 */
public class LinearNeverLayoutManager extends LinearLayoutManager {

    public LinearNeverLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
