/*
 * Shows comments in a RecyclerView as one untyped list: an optional title row, one row per comment
 * and an optional end footer. updateComments rebuilds that list, and getItemViewType maps each
 * entry to a view type that onCreateViewHolder uses to pick a holder. Content holders send clicks
 * to itemClickListener and open an action dialog. Confirming the dialog asks the controller to
 * delete the comment. On success a reply is removed inside its holder, and a top-level comment is
 * removed from items. The controller is destroyed when the adapter detaches.
 */
package cn.daltefen.ipshanghai.ui.work.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemCommentContentBinding
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentContentViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentEmptyViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentTitleViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.click.ClickUtils

class DetailsCommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with null when the title is clicked, otherwise with the CommentBody at the clicked
     * holder's current position.
     */
    var itemClickListener: ((CommentBody?) -> Unit)? = null

    /**
     * Taken from the first parent passed to onCreateViewHolder; showActionDialog needs it to build
     * the AlertDialog.
     */
    var context: Context? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Holds CommentBody entries plus the Pair markers below; an index here is the adapter
     * position.
     */
    val items = arrayListOf<Any>()

    /**
     * The first value of each marker Pair is its view type, read back in getItemViewType.
     */
    private val titleItem = Pair(TYPE_TITLE, "")

    private val footerItem = Pair(TYPE_FOOTER, "")

    /**
     * Built lazily, so onDetachedFromRecyclerView creates it just to destroy it if no delete ever
     * ran.
     */
    private val controller by lazy {
        CommentController(null)
    }

    /**
     * A list of 3 with hasNext false gives title, 3 comments and footer, 5 items in all; with
     * hasNext true it gives 4 items; a null or empty list leaves no rows at all, not even the
     * title.
     */
    fun updateComments(list: ArrayList<CommentBody>?, hasNext: Boolean) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.add(titleItem)
            items.addAll(list)
            if (!hasNext) {
                items.add(footerItem)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (val vm = items[position]) {
            is CommentBody -> {
                TYPE_CONTENT
            }

            is Pair<*, *> -> {
                // The title marker gives 2001 and the footer marker gives 10002.
                vm.first as Int
            }

            else -> {
                // Any other entry gets the default type 0, which onCreateViewHolder sends to
                // UnknownViewHolder.
                super.getItemViewType(position)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only comment rows carry data; the title and footer holders are not bound.
        if (holder is CommentContentViewHolder) {
            holder.bind(items[position] as CommentBody)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (context == null) {
            context = parent.context
        }
        return when (viewType) {
            TYPE_TITLE -> {
                val holder = CommentTitleViewHolder.create(parent)
                holder.onTitleClick = {
                    itemClickListener?.invoke(null)
                }
                holder
            }

            TYPE_EMPTY -> {
                CommentEmptyViewHolder.create(parent, false).apply {
                    itemView.setOnClickListener {
                        onEmptyClick(it)
                    }
                }
            }

            TYPE_CONTENT -> {
                val holder = CommentContentViewHolder(
                    ItemCommentContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                // bindingAdapterPosition is read at click time, so the right item is found even
                // after earlier rows were removed.
                holder.replyCallback =  { _, _ -> //回复评论UI
                    itemClickListener?.invoke(items[holder.bindingAdapterPosition] as CommentBody)
                }
                holder.itemView.setOnClickListener {
                    onContentClick(holder, it)
                }
                // The second argument is passed on as the reply flag.
                holder.actionCallback = { comment, reportComment ->
                    showActionDialog(comment, reportComment, holder)
                }
                holder
            }

            TYPE_FOOTER -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        controller.onDestroy()
    }

    fun clearItems() {
        items.clear()
    }

    private fun onEmptyClick(view: View) {
        // do nothing
    }

    private fun onContentClick(holder: CommentContentViewHolder, view: View) {
        itemClickListener?.invoke(items[holder.bindingAdapterPosition] as CommentBody)
    }

    /**
     * 显示操作弹窗
     * @param comment:评论 或者 回复
     * @param isReply ? true 是回复 false 是评论
     */
    private fun showActionDialog(
        comment: CommentBody, isReply: Boolean, vh: CommentContentViewHolder
    ) {
        // Repeated fast taps on the same comment return here and open no dialog.
        val notClick: Boolean = ClickUtils.isFastClick(comment)
        if (notClick) {
            return
        }
        // If no holder has been created yet, context is null and no dialog is shown.
        context?.run {
            val alertDialog = AlertDialog.Builder(this).apply {
                // Replies and comments get different titles; only a top-level comment also gets a
                // message.
                setTitle(if (isReply) R.string.g else R.string.d)
                if (!isReply) {
                    setMessage(R.string.T)
                }
                setPositiveButton(R.string.O) { di, i ->
                    performCommentAction(comment, vh, isReply)
                    di.dismiss()
                }
                setNegativeButton(R.string.v) { di, _: Int ->
                    di.dismiss()
                }
            }
            alertDialog.show()
        }
    }

    /**
     * 删除评论/回复
     * @param comment:评论 或者 回复
     * @param isReply ? true 是回复 false 是评论
     */
    private fun performCommentAction(
        comment: CommentBody, vh: CommentContentViewHolder, isReply: Boolean
    ) {
        // The callback uses the reply flag to choose which UI to update. A failure only shows a
        // toast.
        controller.deleteComment(comment.commentId) { success, msg ->
            if (success) {
                if (isReply) {
                    vh.removeReply(comment) //删除回复UI
                } else {
                    removeComment(comment) //删除评论UI
                }
                ToastHelper.showShortResToast(R.string.W)
            } else {
                ToastHelper.showShortResToast(R.string.g1)
            }
        }
    }

    /**
     * 从列表中删除评论
     */
    private fun removeComment(commentBody: CommentBody?) {
        if (commentBody == null) return
        // The index is taken before removal, so notifyItemRemoved gets the row's old position.
        val index =  items.indexOf(commentBody)
        if (index >= 0) {
            items.remove(commentBody)
            // For example, [title, comment] becomes [title]; updateComments with an empty list
            // then also clears the title.
            if (isEmptyOfComments()) {
                updateComments(arrayListOf(), false)
            } else {
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * 列表中是否已没有评论
     */
    private fun isEmptyOfComments(): Boolean {
        // At most one title and one footer are ever added, so a list of more than 2 entries must
        // still hold a comment. Example: [title, footer] has size 2, has no CommentBody, and
        // returns true.
        if (items.size <= 2) {
            for (item in items) {
                if (item is CommentBody) {
                    return false
                }
            }
            return true
        }
        return false
    }

    companion object {
        private const val TYPE_TITLE = 2001
        private const val TYPE_EMPTY = 2000
        private const val TYPE_CONTENT = 2002

        private const val TYPE_FOOTER = 10002
    }

}
