/*
 * Fills a LinearLayout with one clickable row per ActivityBody, and each row opens that activity's
 * detail through RouterUtils. An 8dp-high blank view sits between neighbouring rows. A null or
 * empty list hides the layout instead. Otherwise the layout is shown and earlier children are
 * removed first, so calling it again replaces the rows rather than appending to them.
 */
package cn.daltefen.ipshanghai.ui.work

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.com.evderio.ningbo.databinding.ItemWorksDetailActivityHolderBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.data.ActivityBody
import router.RouterUtils

fun LinearLayout.bindActivity(list: ArrayList<ActivityBody>?) {
    if (list.isNullOrEmpty()) {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
        return
    }
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
    if (childCount > 0) {
        removeAllViews()
    }
    list?.let {
        val size = list.size
        val px = ScreenUtils2.dpToPx(context, 8f)
        val inflater = LayoutInflater.from(this.context)
        for (i in 0 until size) {
            val binding = ItemWorksDetailActivityHolderBinding.inflate(inflater)
            val body = list[i]
            binding.text.text = body.activityName ?: ""
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    RouterUtils.openActDetail(body.activityId)
                }
            })
            addView(binding.root)

            // Spacers go only between rows, so three activities give five children and no trailing
            // gap.
            if (i != size - 1) {
                val view = View(context)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, px
                )
                addView(view)
            }
        }
    }
}
