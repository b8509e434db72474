/*
 * Adds a fixed gap after each item as RecyclerView item offsets, on the right and bottom edges
 * only.
 */
package com.privaren.dbnc.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels to the right of and below every item, which gives the gaps between items
 * and between lines of a FlowLayoutManager.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With space 8, every item gets 8 pixels on its right and bottom, including the last item
        // of a row and the items on the last line.
        outRect.set(0, 0, space, space);
    }
}
