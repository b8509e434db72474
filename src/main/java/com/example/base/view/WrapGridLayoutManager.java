/*
 * Wraps the grid's layout pass in a try block, so one kind of failure during layout is logged
 * rather than thrown.
 */
package com.example.base.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical GridLayoutManager for lists that grow by load-more. When the adapter's notifications
 * do not match its data, RecyclerView throws IndexOutOfBoundsException ("Inconsistency
 * detected") while laying out; this catches it, logs it and skips that layout pass instead of
 * crashing. The next notification lays the grid out again.
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapGridLayoutManager", "onLayoutChildren: ", e);
        }
    }
}
