/*
 * RecyclerView adapter over an internal list of DailySignBody entries that replaceItems swaps
 * wholesale, with lookups by position or by date string. Each bind hands the item and the
 * constructor's coroutine scope to DailyCardHolder.
 */
package cn.daltefen.ipshanghai.ui.daily.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemDailyCardHolderBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.DailySignBody
import com.google.common.collect.Lists
import kotlinx.coroutines.CoroutineScope

class DailyCardAdapter(private val coroutineScope: CoroutineScope) : RecyclerView.Adapter<DailyCardHolder>() {

    private val items = Lists.newArrayList<DailySignBody>()

    override fun getItemCount() = items.size

    /**
     * Linear search for the first item whose dateInfo year, month and day, joined with "-" as they
     * stand and unpadded, equal signDateVal. Items without dateInfo are skipped, and -1 means no
     * match.
     */
    fun findPositionBySignDate(signDateVal: String): Int {
        LogUtils.debug("findPositionBySignDate, signDateVal:$signDateVal")
        var index = -1
        for (i in items.indices) {
            val item = items[i]
            val dateInfo = item.dateInfo
            if (dateInfo != null) {
                val signDate = "${dateInfo.year}-${dateInfo.month}-${dateInfo.day}"
                if (signDate == signDateVal) {
                    index = i
                    break
                }
            }
        }
        LogUtils.debug("findPositionBySignDate, index:$index")
        return index
    }

    fun getItem(position: Int): DailySignBody = items[position]

    override fun onBindViewHolder(holder: DailyCardHolder, position: Int) =
        holder.bindData(coroutineScope, items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyCardHolder = DailyCardHolder(
        ItemDailyCardHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: ArrayList<DailySignBody>?) {
        // Entries are copied in, so later changes to the passed list do not reach the adapter. A
        // null list leaves the adapter empty, and notifyDataSetChanged rebinds every row.
        if (items.isNotEmpty()) items.clear()
        list?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * 小于 10 的数值 用 "0" 补齐
         */
        fun padTwoDigits(num: Int): String {
            // Prefixes a zero to values below 10, so 7 gives "07" while 12 stays "12".
            return if (num < 10) {
                "0$num"
            } else {
                num.toString()
            }
        }
    }
}
