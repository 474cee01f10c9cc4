/*
 * Draws a divider drawable between the items of a RecyclerView laid out in one direction, and
 * reserves room for it next to each item. getItemOffsets widens every item by the drawable's
 * intrinsic width or height, and onDraw paints the divider into that gap, picking the horizontal
 * or vertical pass from the validated orientation. In the vertical pass a positive inset shifts
 * the divider's start. A white rectangle fills the part of the gap the divider leaves uncovered.
 */
package cn.daltefen.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

public class CustomDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final Drawable drawable;

    private int orientation;

    private final int inset;

    private boolean hasRight;

    private final Paint paint;

    /**
     * Leaves hasRight false, so a positive inset shortens the divider on its left side only.
     */
    public CustomDecoration(Context context, int orientation, @DrawableRes int dividerRes, int inset) {
        drawable = context.getResources().getDrawable(dividerRes);
        this.inset = inset;
        paint = new Paint();
        // Opaque white fill, painted under inset dividers so the gap left by the inset shows
        // white.
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        setOrientation(orientation);
    }

    public CustomDecoration(Context context, int orientation, @DrawableRes int dividerRes, int inset, boolean hasRight) {
        drawable = context.getResources().getDrawable(dividerRes);
        this.inset = inset;
        this.hasRight = hasRight;
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        setOrientation(orientation);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // Stops one short of the child count, so no divider is drawn after the last attached
        // child, though getItemOffsets still reserves space after it.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The divider starts just past the child's right margin and spans the parent's height
            // minus its vertical padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + drawable.getIntrinsicWidth();
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + drawable.getIntrinsicHeight();
            // Example with a parent 1080 wide, no padding and inset 32: with hasRight the divider
            // covers 32 to 1048, without it 32 to 1080, and in both cases the white rectangle
            // spans 0 to 1080.
            if (inset > 0) {
                // 留个口子预留间隙
                c.drawRect(left, top, right, bottom, paint);
                if (hasRight) {
                    drawable.setBounds(left + inset, top, right - inset, bottom);
                } else {
                    drawable.setBounds(left + inset, top, right, bottom);
                }
            } else {
                drawable.setBounds(left, top, right, bottom);
            }
            drawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == VERTICAL) {
            // Offsets go below or to the right of each item, matching where the draw passes place
            // the divider.
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Any orientation other than VERTICAL is drawn horizontally.
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        // Any other value throws, so orientation holds HORIZONTAL or VERTICAL once a constructor
        // has returned.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
