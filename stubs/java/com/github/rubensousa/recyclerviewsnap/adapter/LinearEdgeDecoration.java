// Stand-in for com.github.rubensousa.recyclerviewsnap.adapter.LinearEdgeDecoration (a sample-app class of
// RecyclerViewSnap, in no published artifact): pads the start of a linear list's first item and the end
// of its last item, so that the edge items can scroll to the snap position.
package com.github.rubensousa.recyclerviewsnap.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearEdgeDecoration extends RecyclerView.ItemDecoration {
    private final int startPadding;
    private final int endPadding;
    private final int orientation;

    public LinearEdgeDecoration(int startPadding, int endPadding, int orientation) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int start = position == 0 ? startPadding : 0;
        int end = position == state.getItemCount() - 1 ? endPadding : 0;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }
}
