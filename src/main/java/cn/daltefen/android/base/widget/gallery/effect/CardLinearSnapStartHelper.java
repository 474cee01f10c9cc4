/*
 * Adds a public switch to the start-aligned snap helper that, when set, reports zero snap
 * distance.
 */
package cn.daltefen.android.base.widget.gallery.effect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapStartHelper extends LinearSnapStartHelper {

    public boolean snapDisabled = false;

    public CardLinearSnapStartHelper(final int containerStart) {
        super(containerStart);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull final RecyclerView.LayoutManager layoutManager,
                                              @NonNull final View targetView) {
        // A zero distance in both axes leaves the view where it stopped; CardGalleryScaler sets
        // this flag when scrolling settles at either end.
        if (snapDisabled) return new int[]{0, 0};
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
