/*
 * Makes a RecyclerView settle on the item whose start edge is nearest a fixed offset, then lines
 * that edge up exactly on the offset. findSnapView scans the attached children for the smallest
 * distance. calculateDistanceToFinalSnap returns the remaining scroll for each axis, and both
 * measure through distanceToStart.
 */
package cn.daltefen.android.base.widget.gallery.effect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest to containerStart so that its start edge lines up with containerStart.
 */
public class LinearSnapStartHelper extends LinearSnapHelper {

    /**
     * Offset in pixels from the list's padded start; both snap methods measure against it.
     */
    private final int containerStart;

    public LinearSnapStartHelper(int containerStart) {
        this.containerStart = containerStart;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical one; an axis that cannot
        // scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
        View closest = null;
        // Ties keep the earlier child, and with no attached children the result is null.
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(distanceToStart(child, helper));
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Example: a decorated start of 120, start padding of 16 and containerStart of 40 give 64,
        // so a scroll of 64 pixels brings the item onto the offset.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding() - containerStart;
    }
}
