/*
 * Link span placed over each URL in the contact dialog text. A tap opens the user policy screen
 * instead of the span's own URL, then closes the dialog if one was given.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment
import router.RouterUtils

class DismissUrlSpan(
    private val dialog: PositiveDialogFragment?,
    private val helper: WorksDetailHelper,
    s: String
) :
    WorksDetailHelper.MyUrlSpan(s) {
    override fun onClick(widget: View) {
        RouterUtils.openUserPolicy()
        dialog?.dismiss()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The colour is resolved through the helper's activity.
        ds.color = ContextCompat.getColor(helper.context, R.color.link_color)
        ds.isUnderlineText = false
    }

}
