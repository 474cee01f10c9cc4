/*
 * Builds a two-action popup for a works item and places it beside an anchor view. The constructor
 * inflates and measures both layouts, keeps one based on the vertical room between the anchor and
 * its parent, and then binds the click handlers to the kept view. showAt reads the stored flag and
 * size to place the popup. Each tap calls the current listener and then dismisses the popup.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.ui.popup.base.BasePopupWindow

/**
 * 作品管理弹出框
 *
 * @param context 上下文
 * @param hideViews 是否隐藏部分视图
 */
class MyWorksPopupWindow(
    val context: Context,
    hideViews: Boolean,
    parentLocation: IntArray,
    location: IntArray
) : BasePopupWindow(context) {

    /**
     * True when the room is too small and w3 is kept; showAt then places the popup just under the
     * anchor rather than above it.
     */
    private var aboveAnchor: Boolean = false
    private var contentHeight: Int = 0
    private var contentWidth: Int = 0

    val animDuration = 100L

    /**
     * Read only at click time, so it may be set after construction; if it is null, a tap only
     * dismisses the popup.
     */
    var listener: MyWorksListener? = null

    init {
        LogUtils.debug("parentLocation： ${parentLocation[0]},${parentLocation[1]}, location:${location[0]}, ${location[1]}")
        // 锚点相对父布局的纵向距离，不足以容纳内容时使用 w3 布局
        val margin = location[1] - parentLocation[1]
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.w3, null, false)
        // Visibility is set before measuring, so the measured height already leaves out the hidden
        // rows when hideViews is true.
        contentView.findViewById<View>(R.id.c7)?.isVisible = !hideViews
        contentView.findViewById<View>(R.id.r3)?.isVisible = !hideViews

        val contentViewOther =
            LayoutInflater.from(context).inflate(R.layout.x3, null, false)
        contentViewOther.findViewById<View>(R.id.c7)?.isVisible = !hideViews
        contentViewOther.findViewById<View>(R.id.r3)?.isVisible = !hideViews

        // UNSPECIFIED specs give each layout's natural size, which the placement math relies on
        // before the popup is ever shown.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        contentViewOther.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Only w3's height is compared, even when x3 is the layout that gets kept; for example,
        // 80px of room against a 120px w3 picks w3.
        if (margin < contentView.measuredHeight) {
            aboveAnchor = true
            this.contentView = contentView
            this.contentWidth = contentView.measuredWidth
            this.contentHeight = contentView.measuredHeight
        } else {
            aboveAnchor = false
            this.contentView = contentViewOther
            this.contentWidth = contentViewOther.measuredWidth
            this.contentHeight = contentViewOther.measuredHeight
        }

        // Must run after contentView is assigned, because it binds the clicks on whichever layout
        // was kept.
        setupViews()
    }

    private fun setupViews() {
        // 设置弹出窗口属性
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true

        // 绑定视图事件
        contentView.findViewById<View>(R.id.c7)?.setOnClickListener {
            listener?.onPrimaryAction()
            dismiss()
        }
        // The safe calls skip binding silently when a layout lacks the id.
        contentView.findViewById<View>(R.id.Aa)?.setOnClickListener {
            listener?.onSecondaryAction()
            dismiss()
        }
    }

    /**
     * 显示弹出窗口
     * @param v 锚点视图
     */
    fun showAt(v: View) {
        // The x offset puts the popup's right edge 36dp past the anchor's left edge; for example,
        // a 120dp wide popup shifts 84dp left. Here the popup is raised by its own height plus
        // 8dp; the other branch lifts it only 6dp.
        if (!aboveAnchor) showAsDropDown(
            v,
            -(contentWidth - ScreenUtils2.dpToPx(context, 36f)),
            -(contentHeight + ScreenUtils2.dpToPx(context, 8f))
        )
        else showAsDropDown(
            v,
            0 - (contentWidth - ScreenUtils2.dpToPx(context, 36f)),
            -ScreenUtils2.dpToPx(context, 6f)
        )
    }

    interface MyWorksListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }
}
