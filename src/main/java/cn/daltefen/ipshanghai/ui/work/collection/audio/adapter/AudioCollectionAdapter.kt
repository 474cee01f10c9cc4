/*
 * Turns a group detail into one flat list for the RecyclerView and keeps it in sync with paging.
 * The first item is the group itself, tagged with card mode 10001 and shown as the header. After
 * it come the group's CollectionCardBody entries. The base class's footer handling runs on the
 * page after them. getItemViewType maps each item to a view type, and onCreateViewHolder and
 * onBindViewHolder switch on the same types. Any other type goes to the base class.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemAudioCollectionHeaderBinding
import cn.com.evderio.ningbo.databinding.ItemAudoCollectionChildBinding
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.ui.work.collection.adpater.base.BaseCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder.AudioCollectionContentViewHolder
import cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder.AudioCollectionTitleViewHolder

class AudioCollectionAdapter(val body: GroupDetailBody?) : BaseCollectionAdapter() {

    init {
        // notify is false because the adapter is still being built and nothing observes it yet.
        refreshBody(body, false)
    }

    private val contentViewType = 1

    override fun getItemViewType(position: Int): Int {
        val itemData = items[position]
        return when {
            // The header's cardMode was set to 10001 in refreshBody, so it matches the header
            // branch in onCreateViewHolder.
            itemData is GroupDetailBody -> itemData.cardMode
            // A Pair item holds its own view type as its first element.
            itemData is Pair<*, *> -> itemData.first as Int
            itemData is CollectionCardBody -> contentViewType
            else -> -1000
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AudioCollectionTitleViewHolder -> {
                // Only a header item yields the 10001 type that creates a title holder, so this
                // cast holds.
                val body = items[position] as GroupDetailBody
                holder.bindBody(body)
            }

            is AudioCollectionContentViewHolder -> {
                val body = items[position] as CollectionCardBody
                holder.bind(body)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == 10001 -> {
                ItemAudioCollectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { binding ->
                    AudioCollectionTitleViewHolder(binding).apply {
                        // 布局完成后回传标题底部在屏幕上的位置
                        binding.tvTitle.post {
                            // post defers the work until after layout, so the measured height and
                            // screen position are real values.
                            val location = IntArray(2)
                            binding.tvTitle.getLocationOnScreen(location)
                            // This gives the bottom edge of the title in screen coordinates: a top
                            // y of 300 plus a height of 60 reports 360.
                            heightListener?.onHeightChanged(location[1] + binding.tvTitle.measuredHeight)
                        }
                    }
                }
            }

            viewType == contentViewType -> {
                ItemAudoCollectionChildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { binding ->
                    AudioCollectionContentViewHolder(binding)
                }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Adds the next page's items after the current ones. A null body changes nothing.
     */
    fun appendPage(body: GroupDetailBody?) {
        // The size before adding marks where the new range starts. With 12 items and a 10-item
        // page, this notifies an insert at 12 with a count of 10.
        val start = items.size
        body?.apply {
            this.page?.list?.let {
                items.addAll(it)
            }
            this.page?.let { updateFooter(it) }
            // An empty or missing list adds nothing, so no insert is notified.
            if (start < items.size) {
                notifyItemRangeInserted(start, items.size - start)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshBody(body: GroupDetailBody?, notify: Boolean = true) {
        body?.apply {
            // 移除视图
            items.clear()
            // 添加卡片
            items.add(this.apply {
                // This mutates the passed body itself, so it reports the header view type from
                // getItemViewType.
                this.cardMode = 10001
            })
            // 添加列表
            this.page?.list?.let {
                items.addAll(it)
            }
            // 添加页脚
            this.page?.let { updateFooter(it) }
            // 刷新视图
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }
}
