/*
 * Lists suggestion strings and colours the first occurrence of the current keyword in each,
 * leaving strings without it as plain text.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.evderio.ningbo.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TagConnectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.I3) {

    private var keyword: String = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        val tv = helper.getView<TextView>(R.id.h8)
        // Matching is case-sensitive and finds only the first hit; for item "red apple" and
        // keyword "apple", startWith is 4 and the span covers 4 to 9.
        val startWith = item.indexOf(keyword)
        if (startWith != -1) {
            val style =
                SpannableString(item).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                tv.context,
                                R.color.M
                            )
                        ), startWith, keyword.length + startWith, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            tv.text = style
        } else {
            tv.text = item
        }
    }

    /**
     * Only stores the keyword; rows keep their old highlight until the list is rebound.
     */
    fun setKeyword(curInput: String) {
        keyword = curInput
    }
}
