/*
 * Lists activities by their show name and shows the selection icon only on the row whose
 * activityId equals the id given at construction.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.view.View
import android.widget.TextView

import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.utils.TextViewUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The selected id is fixed for the adapter's lifetime, so marking another row needs a new adapter.
 */
class SelectActAdapter(private val selectActivityId: Long) :
    BaseQuickAdapter<ActivityBody, BaseViewHolder>(R.layout.z3) {

    override fun convert(helper: BaseViewHolder, item: ActivityBody) {
        val iconSelected = helper.itemView.findViewById<TextView>(R.id.u9)
        if (selectActivityId == item.activityId) {
            iconSelected.visibility = View.VISIBLE
        } else {
            iconSelected.visibility = View.GONE
        }
        TextViewUtils.applyIconFont(iconSelected)
        helper.itemView.findViewById<TextView>(R.id.h8).text = item.activityShowName
    }
}
