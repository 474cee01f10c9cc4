/*
 * Lists groups by title, marks the row whose groupId matches the one passed in, and supports
 * load-more paging through the quick-adapter library.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.view.View
import android.widget.TextView

import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.utils.TextViewUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectGroupAdapter(private val groupId: Int) :
    BaseQuickAdapter<GroupBody, BaseViewHolder>(R.layout.F3), LoadMoreModule {
    /**
     * Clicks on this view are reported as child clicks rather than item clicks, so callers handle
     * them separately.
     */
    init { addChildClickViewIds(R.id.C0) }

    override fun convert(helper: BaseViewHolder, item: GroupBody) {
        val iconSelected = helper.itemView.findViewById<TextView>(R.id.u9)
        val vGapDt = helper.itemView.findViewById<View>(R.id.C0)
        if (groupId == item.groupId) {
            iconSelected.visibility = View.VISIBLE
        } else {
            iconSelected.visibility = View.GONE
        }
        // Rows with groupId 0 hide that view and so offer no child click; any other id, such as 5,
        // shows it.
        if (item.groupId != 0) {
            vGapDt.visibility = View.VISIBLE
        } else {
            vGapDt.visibility = View.GONE
        }
        TextViewUtils.applyIconFont(iconSelected)
        helper.itemView.findViewById<TextView>(R.id.h8).text = item.title
    }
}
