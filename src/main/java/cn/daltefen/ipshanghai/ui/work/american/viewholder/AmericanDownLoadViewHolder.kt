/*
 * Shows a work's document attachments as a vertical list nested inside this row: bindAttachments
 * gives the inner RecyclerView a LinearLayoutManager and a new AmericanAppendixAdapter, and hands
 * that adapter the holder's listener.
 */
package cn.daltefen.ipshanghai.ui.work.american.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import listener.AttachListener
import cn.com.evderio.ningbo.databinding.ItemAmericanDownloadBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.ui.work.american.adpater.AmericanAppendixAdapter

/**
 * @des 图文创作附件
 */
class AmericanDownLoadViewHolder(
    binding: ItemAmericanDownloadBinding,
    var listener: AttachListener? = null
) : ViewBindingViewHolder<ItemAmericanDownloadBinding>(binding) {

    /**
     * attachList must be non-null, or the !! below throws; each call replaces the inner adapter
     * set by the previous bind.
     */
    fun bindAttachments(body: ContentExtraInfoBody) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // 文档附件
        recyclerView.adapter =
            AmericanAppendixAdapter(body.attachList!!).apply {
                attachClickListener = listener
            }
    }
}
