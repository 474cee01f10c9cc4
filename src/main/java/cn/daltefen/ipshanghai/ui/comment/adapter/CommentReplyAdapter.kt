/*
 * Shows a comment's replies a page at a time, with an expand row at the end while more remain.
 * setReplies hands the reply list to a CommentListController and requests the first page.
 * loadMoreReplies drops the expand row and asks the loader for a page, passing the count already
 * shown. It then appends the result and re-adds the expand row if hasMore. addComment and
 * deleteComment edit items and the loader together so the two stay aligned.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.util.runOnMainThread
import cn.com.evderio.ningbo.databinding.ItemCommentReplyContentBinding
import cn.com.evderio.ningbo.databinding.ItemCommentReplyExpandBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentReplyExpandViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentReplyViewHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder

class CommentReplyAdapter : Adapter<ViewHolder>() {

    var replyClickListener: ((CommentBody) -> Unit)? = null
    /**
     * Mixes CommentBody replies with the expandBody entry; each row's view type comes from the
     * runtime class of its element.
     */
    val items: ArrayList<Any> = arrayListOf()
    var likeClickListener: ((CommentBody, Boolean) -> Unit)? = null
    /**
     * Gets the reply count right after a page is appended, before the expand row is added back.
     */
    var sizeChangeListener: ((Int) -> Unit)? = null
    var loader: CommentListController = CommentListController()
    /**
     * One instance is reused for every page; CommentExpandBody has no equals, so contains and
     * remove find it by identity.
     */
    private val expandBody: CommentExpandBody = CommentExpandBody()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // These codes pair with the cases in onCreateViewHolder; any other element gets the
        // unknown holder.
        return when (items[position]) {
            is CommentBody -> 2002
            is CommentExpandBody -> 2004
            else -> -1000
        }
    }

    fun addComment(reply: CommentBody?) {
        reply ?: return
        // When present, the expand row is last, so the new reply goes just before it. The loader
        // gets that same index, taken before the insert.
        if (items.contains(expandBody)) {
            loader.addComment(reply, items.size - 1)
            items.add(items.size - 1, reply)
        } else {
            items.add(reply)
            loader.addComment(reply)
        }

        notifyDataSetChanged()
    }

    fun deleteComment(reply: CommentBody?) {
        reply ?: return
        val indexOf = items.indexOf(reply)
        LogUtils.debug("deleteComment , position:$indexOf , thread:${Thread.currentThread().name}")
        // A reply not in items is ignored, so a repeated delete does nothing.
        if (indexOf >= 0) {
            items.remove(reply)
            // The loader's list loses it too, so the next page starts right after the last shown
            // reply. It is often the comment's own childList, where a second remove finds nothing.
            loader.comments?.remove(reply)
            // The index was taken before removal, so the notification names the row that was
            // removed.
            runOnMainThread {
                notifyItemRemoved(indexOf)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        if (holder is CommentReplyViewHolder) {
            holder.bind(items[position] as CommentBody)
        } else if (holder is CommentReplyExpandViewHolder) {
            holder.bind(items[position] as CommentExpandBody)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return when (viewType) {
            2002 -> {
                val binding =
                    ItemCommentReplyContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CommentReplyViewHolder(binding).apply {
                    onItemClick = {
                        replyClickListener?.invoke(it)
                    }
                    onReplyClick = {
                        likeClickListener?.invoke(it, true)
                    }
                }
            }

            2004 -> {
                val binding =
                    ItemCommentReplyExpandBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CommentReplyExpandViewHolder(binding).apply {
                    // Each expand tap passes 10 as the page size.
                    onExpandClick = {
                        loadMoreReplies(10)
                    }
                }
            }

            else -> {
                // Covers any view type besides the two codes above.
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReplies(
        childList: ArrayList<CommentBody>?,
        expandCount: Int,
    ) {
        // Clearing first drops old replies and any expand row before the new list is paged.
        items.clear()
        loader.comments = childList
        // At least 2 replies are requested: expandCount 0 or 1 gives 2, while 5 gives 5.
        loadMoreReplies(if (expandCount < 2) 2 else expandCount)
    }

    private fun loadMoreReplies(expand: Int) {
        // Removed first so that items.size counts only shown replies when passed as the offset.
        // New replies then land after them instead of after the expand row.
        items.remove(expandBody)
        loader.loadPage(
            items.size,
            expand
        ) { body, hasMore ->
            items.addAll(body)
            sizeChangeListener?.invoke(items.size)
            // Keep the expand entry at the end while more replies remain
            if (hasMore) {
                expandBody.expandContent = "展开更多回复"
                items.add(expandBody)
            }
        }
        // Posted to the main thread after the load call. One full refresh covers the removed
        // expand row and any appended page.
        runOnMainThread {
            notifyDataSetChanged()
        }
    }
}
