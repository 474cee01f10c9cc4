/*
 * Shows a transparent, focusable popup with a single report entry; a tap passes the click to the
 * supplied listener and then closes the popup.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.ui.popup.base.BasePopupWindow

class ReportPopupWindow(
    val context: Context,
    reportListener: View.OnClickListener
) : BasePopupWindow(context) {

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true

        contentView = LayoutInflater.from(context).inflate(R.layout.y3, null)
        // The layout y3 must contain lb; otherwise this call fails during construction.
        contentView.findViewById<TextView>(R.id.lb).setOnClickListener {
            reportListener.onClick(it)
            dismiss()
        }
    }

    /**
     * 显示弹出窗口
     * @param anchor 锚点视图
     */
    fun showAt(anchor: View) {
        // Places the popup 17dp to the left of the anchor's left edge and 8dp up from the anchor's
        // bottom.
        showAsDropDown(
            anchor, -ScreenUtils2.dpToPx(context, 17f), -ScreenUtils2.dpToPx(context, 8f)
        )
    }
}
