/*
 * Keeps its own running horizontal scroll offset by summing each dx the RecyclerView reports,
 * works out the focused position from it, and sets the vertical scale of the focused card and its
 * two neighbours from how far the offset has moved past that position. attachToRecyclerView wires
 * it all up: it installs the scroll listener, posts an initial scroll to the stored position,
 * where the item stride is first set to the card width, and attaches a snap helper whose snapping
 * is switched off when the list rests at either end.
 */
package cn.daltefen.android.base.widget.gallery.effect;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 根据横向滑动进度缩放当前Card及其相邻Card的高度
 */
public class CardGalleryScaler {
    private RecyclerView recyclerView;

    private Context context;

    private int currentPosition; // 当前选择的图片的位置

    private int scrollOffset; // 当前图片的偏移量

    private int itemStride; // 图片Item之间间隔

    private float unfocusedScale = 1f; // 非中心Card的缩放比例

    private CardLinearSnapStartHelper snapHelper;

    private int cardWidth;

    private int containerStart;

    public CardGalleryScaler(int containerStart, int cardWidth) {
        this.cardWidth = cardWidth;
        this.containerStart = containerStart;
        snapHelper = new CardLinearSnapStartHelper(containerStart);
    }

    private void updateCurrentPosition() {
        // Until the posted task sets the stride it is zero, and scroll events leave the position
        // unchanged.
        if (itemStride <= 0) return;
        int offsetDiff = Math.abs(scrollOffset - currentPosition * itemStride);
        // The position moves only after the offset drifts a full stride away from it: with a
        // stride of 300 and position 2, an offset of 850 keeps 2, while 950 gives 950 / 300 = 3.
        if (offsetDiff >= itemStride) {
            currentPosition = scrollOffset / itemStride;
        }
    }

    private int positionToOffset(int pos) {
        return pos * itemStride;
    }

    private void scrollToCurrentPosition() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The stride is first assigned here, inside the posted task, so it is in place
                // before the updateCardScales call that divides by it.
                itemStride = cardWidth;
                recyclerView.smoothScrollToPosition(currentPosition);
                updateCardScales();
            }
        });
    }

    private void updateCardScales() {
        // percent is the fraction of a stride the offset has moved past the current card, floored
        // at 0.0001; with unfocusedScale 0.8 and percent 0.5, the current card scales to 0.9 and
        // each neighbour rises from 0.8 to 0.9.
        float percent = (float) Math.max(Math.abs(scrollOffset - currentPosition * itemStride) * 1.0
                / itemStride, 0.0001);
        View prevItemView = null;
        if (currentPosition > 0) {
            prevItemView = recyclerView.getLayoutManager()
                    .findViewByPosition(currentPosition - 1);
        }
        View currentView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
        View nextItemView = null;
        // Neighbours are looked up only within the adapter's range, and findViewByPosition gives
        // null for positions not laid out, which the checks below skip.
        if (currentPosition < recyclerView.getAdapter().getItemCount() - 1) {
            nextItemView = recyclerView.getLayoutManager().findViewByPosition(currentPosition + 1);
        }

        if (prevItemView != null) {
            prevItemView.setScaleY((1 - unfocusedScale) * percent + unfocusedScale);
        }
        if (currentView != null) {
            currentView.setScaleY((unfocusedScale - 1) * percent + 1);
        }
        if (nextItemView != null) {
            nextItemView.setScaleY((1 - unfocusedScale) * percent + unfocusedScale);
        }
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Snapping turns off when scrolling settles exactly at offset 0 or at the last
                // item's offset, the item count minus one times the stride, and turns back on as
                // soon as scrolling resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动到首尾时不触发吸附处理
                    snapHelper.snapDisabled = (scrollOffset == 0) || (scrollOffset
                            == positionToOffset(recyclerView.getAdapter().getItemCount() - 1));
                } else {
                    snapHelper.snapDisabled = false;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0) {
                    scrollOffset += dx;
                    updateCurrentPosition();
                    updateCardScales();
                }
            }
        });

        scrollToCurrentPosition();

        // SnapHelper refuses to attach while the RecyclerView already has a fling listener, so any
        // existing one is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Affects the initial scroll only when set before attachToRecyclerView.
     */
    public void setCurrentPosition(int currentItemPos) {
        this.currentPosition = currentItemPos;
    }

    public void setUnfocusedScale(float unfocusedScale) {
        this.unfocusedScale = unfocusedScale;
    }
}
