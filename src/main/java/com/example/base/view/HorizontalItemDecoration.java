/*
 * Computes left and right insets for each item from its span index, so that neighbouring columns
 * are separated by exactly space pixels.
 */
package com.example.base.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given pixels between the columns of a GridLayoutManager, none at the outer
 * edges, and keeps every column the same width. Rows get no gap. Other layout managers get no
 * offsets.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = params.getSpanIndex();
        // getSpanIndex() returns a negative value when the item has no span assigned yet, and such
        // items get no offsets.
        if (column < 0) {
            return;
        }
        // Each column gives up the same total width; for 2 columns and 20 px the left one gets
        // right 10 and the right one left 10.
        outRect.left = column * space / spanCount;
        // Column i's right inset plus column i+1's left inset is space - (i+1)*space/n +
        // (i+1)*space/n = space, so every gap is exactly space. For 3 columns and 30 px, the
        // left/right offsets are 0/20, 10/10 and 20/0.
        outRect.right = space - (column + 1) * space / spanCount;
    }
}
