/*
 * Draws a month grid for the calendar library. The selected day gets a filled circle under its
 * number, and each day number takes one of three text colours depending on whether the day is
 * selected, carries a scheme, or neither. Paint colours are applied at construction and again
 * whenever the window becomes visible. The circle radius is recomputed from the cell size in the
 * preview hook.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ScreenUtils2
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class DailyMonthView : MonthView {
    /**
     * Five elevenths of the smaller cell side: cells of 110 by 88 give 88 / 11 * 5 = 40.
     */
    private var circleRadius = 0f

    constructor(context: Context?) : super(context) {
        initColors()
    }

    private fun initColors() {
        mSelectedPaint.color = ContextCompat.getColor(context, R.color.M)
        mSelectTextPaint.color = resources.getColor(R.color.X)
        mSelectTextPaint.isFakeBoldText = false
        mSchemeTextPaint.color = resources.getColor(R.color.V)
        mSchemeTextPaint.isFakeBoldText = false
        mCurMonthTextPaint.color = resources.getColor(R.color.T)
        mCurMonthTextPaint.isFakeBoldText = false
        // postInvalidate requests a redraw so the reapplied colours show up.
        postInvalidate()
    }

    override fun onPreviewHook() {
        circleRadius = mItemWidth.coerceAtMost(mItemHeight) / 11.0f * 5
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            initColors()
        }
    }

    /**
     * Scheme days get no background mark; they are told apart only by their text colour in
     * onDrawText.
     */
    override fun onDrawScheme(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
    ) = Unit

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // The circle is centred in the cell and moved down by 0.5 dp converted to pixels.
        canvas!!.drawCircle(cx.toFloat(), (cy + ScreenUtils2.dpToPx(context, 0.5f)).toFloat(), circleRadius, mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        val cx = x + mItemWidth / 2
        // Selected takes precedence over scheme, and every other day, whatever its month, uses the
        // current-month paint.
        if (isSelected) {
            canvas!!.drawText(calendar!!.day.toString(),
                cx.toFloat(),
                (mTextBaseLine + y).toFloat(),
                mSelectTextPaint)
        } else if (hasScheme) {
            canvas!!.drawText(calendar!!.day.toString(),
                cx.toFloat(),
                (mTextBaseLine + y).toFloat(),
                mSchemeTextPaint)
        } else {
            canvas!!.drawText(calendar!!.day.toString(),
                cx.toFloat(),
                (mTextBaseLine + y).toFloat(),
                mCurMonthTextPaint)
        }
    }
}
