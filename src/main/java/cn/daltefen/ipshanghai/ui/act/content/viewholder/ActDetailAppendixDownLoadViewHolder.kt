/*
 * Shows an activity's attachments in a nested list: bindAttachments gives the RecyclerView a
 * vertical linear layout and an AmericanAppendixAdapter over the body's attachments. It also
 * passes the holder's optional listener to the adapter for clicks on attachments.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.databinding.ItemActDetailAppendixDownloadViewholderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.ui.work.american.adpater.AmericanAppendixAdapter
import listener.AttachListener

class ActDetailAppendixDownLoadViewHolder(
    binding: ItemActDetailAppendixDownloadViewholderBinding,
    private val downLoadListener: AttachListener?
) : ViewBindingViewHolder<ItemActDetailAppendixDownloadViewholderBinding>(binding) {

    fun bindAttachments(body: ContentExtraInfoBody) {
        binding.recyclerView.run {
            this.layoutManager = LinearLayoutManager(context)
            // The attach list must be non-null here, because the !! throws on null. A null
            // listener is passed on unchanged.
            val attachAdapter = AmericanAppendixAdapter(body.attachList!!).apply {
                attachClickListener = downLoadListener
            }
            this.adapter = attachAdapter
        }
    }
}
