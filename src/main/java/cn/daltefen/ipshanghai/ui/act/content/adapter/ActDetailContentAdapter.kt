/*
 * Flattens an ActDetailContBody into one mixed list for a RecyclerView. Web content and
 * attachments are stored as Pair(typeCode, ContentExtraInfoBody), a divider as Pair(lineType, ""),
 * and nodes as bare NodeBody objects. getItemViewType reads the pair's first element or recognises
 * NodeBody, and onCreateViewHolder maps that code to a holder. onBindViewHolder then casts the
 * item back according to the holder's class. updateItems rebuilds the list: init calls it without
 * notifying, and later calls notify by default.
 */
package cn.daltefen.ipshanghai.ui.act.content.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemActDetailAppendixDownloadViewholderBinding
import cn.com.evderio.ningbo.databinding.ItemActDetailContListViewholderBinding
import cn.com.evderio.ningbo.databinding.ItemAmericanWebContentBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.data.NodeBody
import cn.daltefen.ipshanghai.ui.act.content.viewholder.ActDetailAppendixDownLoadViewHolder
import cn.daltefen.ipshanghai.ui.act.content.viewholder.ActDetailContListViewHolder
import cn.daltefen.ipshanghai.ui.act.content.viewholder.ActDetailLineViewHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanWebContentViewHolder
import cn.daltefen.ipshanghai.ui.work.widget.web.WebChangeListener
import listener.AttachListener

/**
 * @Description 活动内容适配器
 */
class ActDetailContentAdapter(
    body: ActDetailContBody,
    private val webChangeListener: WebChangeListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes for the Pair-wrapped rows, while nodeType marks bare NodeBody items; they
     * must stay distinct from each other and from the -1000 fallback.
     */
    private val webType = 1000
    private val appendixType = 1001
    private val lineType = 1002
    private val nodeType = 1


    /**
     * Holds Pair<Int, payload> or NodeBody entries, always in the order web content, attachments,
     * divider, nodes.
     */
    private val items = arrayListOf<Any>()

    /**
     * Kept so that node rows can be bound with the activity id.
     */
    private var detailBody: ActDetailContBody? = null

    var appendixListener: AttachListener? = null

    /**
     * Overwritten by every web holder that onCreateViewHolder creates, so it points at the latest
     * one; it stays null if no web row is ever created.
     */
    var webContentHolder: AmericanWebContentViewHolder?=null


    init {
        updateItems(body, false)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = this.items[position]
        // Pair rows carry their type in first, so Pair(1000, info) yields 1000; any other
        // non-NodeBody object yields -1000, which falls through to UnknownViewHolder.
        return if (item is Pair<*, *>) {
            item.first as Int
        } else {
            if (item is NodeBody) {
                nodeType
            } else {
                -1000
            }
        }
    }

    /**
     * Example: a body with tabContent, no attachments and two nodes produces [web, line, node,
     * node], so getItemCount returns 4.
     */
    fun updateItems(body: ActDetailContBody, notify: Boolean = true) {
        detailBody = body
        items.clear()
        if (!TextUtils.isEmpty(body.tabContent)) {
            val contentExtraInfoBody = ContentExtraInfoBody()
            contentExtraInfoBody.content = body.tabContent
            items.add(Pair(webType, contentExtraInfoBody))
        } else {
            // Runs only when tabContent is null or empty, telling the listener that there is no
            // web block.
            webChangeListener?.onEmpty()
        }
        if (!body.attachList.isNullOrEmpty()) {
            val fileBody = ContentExtraInfoBody()
            fileBody.attachList = body.attachList
            items.add(Pair(appendixType, fileBody))
        }

        // The divider appears only after a web or attachment row, so a body with only nodes gets
        // no leading line.
        if (items.size > 0) {
            items.add(Pair(lineType, ""))
        }
        if (body.nodeList != null) {
            items.addAll(body.nodeList!!)
        }
        // init passes false because it runs while the adapter is still being constructed;
        // notifyDataSetChanged redraws every row.
        if (notify)
            notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.items[position]
        // Dispatches on the holder's class, so the casts rely on getItemViewType and
        // onCreateViewHolder agreeing; divider and unknown holders receive no bind.
        if (holder is AmericanWebContentViewHolder) {
            holder.bind((item as Pair<*, *>).second as ContentExtraInfoBody)
        } else if (holder is ActDetailAppendixDownLoadViewHolder) {
            holder.bindAttachments((item as Pair<*, *>).second as ContentExtraInfoBody)
        } else if (holder is ActDetailContListViewHolder) {
            // Falls back to 0L if detailBody is null.
            holder.bind(item as NodeBody, detailBody?.activityId ?: 0L)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: ViewBindingViewHolder<*>
        if (viewType == webType) {
            val binding = ItemAmericanWebContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Returns directly instead of assigning holder, so that the created instance can also
            // be stored in webContentHolder.
            val webHolder = AmericanWebContentViewHolder(binding, webChangeListener)
            webContentHolder = webHolder
            return webHolder
        } else if (viewType == appendixType) {
            val binding = ItemActDetailAppendixDownloadViewholderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = ActDetailAppendixDownLoadViewHolder(binding,appendixListener)
        } else if (viewType == nodeType) {
            val binding = ItemActDetailContListViewholderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = ActDetailContListViewHolder(binding)
        } else if (viewType == lineType) {
            holder = ActDetailLineViewHolder.create(parent)
        } else {
            holder = UnknownViewHolder.create(parent.context, parent)
        }
        return holder
    }
}
