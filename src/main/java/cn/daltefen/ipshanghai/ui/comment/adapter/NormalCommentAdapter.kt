/*
 * Backs a RecyclerView of comments whose items list mixes CommentBody entries with Pair
 * placeholders for a title, an empty state and a footer, each placeholder's first value being its
 * view type. The CommentView methods setComments, addComment and appendComments rebuild or grow
 * that list and report changes to host when one is given, otherwise to this adapter itself.
 * Posting goes through openInputFragment, which after a login check shows a CommentInputFragment
 * and routes the new comment either into the tapped content holder as a reply or into the list.
 * Deletion runs dialog, then controller request, then removal from holder or list.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemCommentContentBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ui.comment.CommentAdapter
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.comment.CommentInputFragment
import cn.daltefen.ipshanghai.ui.comment.CommentView
import cn.daltefen.ipshanghai.ui.comment.PendingCommentText
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentContentViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentEmptyViewHolder
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentTitleViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper2
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.click.ClickUtils

/**
 * Placeholders are matched by Pair's value equality, so contains and remove find them by content;
 * onlyComment leaves the title out of every layout setComments builds.
 */
class NormalCommentAdapter(
    // 评论框
    private val host: CommentAdapter? = null,
    // 是否是全部评论页面
    private val onlyComment: Boolean = false,
    // 帖子ID
    private val contId: Long,
    // 资源类型
    private val objectType: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentView {

    companion object {
        const val TAG = "NormalCommentAdapter"
    }

    /**
     * Captured in onAttachedToRecyclerView and used only to scroll to the top after a new
     * top-level comment is inserted.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Created on the first open and then kept, so the same instance is handed as inputListener to
     * every input fragment this adapter shows.
     */
    var inputModel: PendingCommentText? = null
    var context: Context? = null
    val items = ArrayList<Any>()
    // 视图类型 2000：空布局
    private val emptyPlaceholder = Pair(2000, "")
    // 视图类型 2001：标题
    private val titlePlaceholder = Pair(2001, "")
    // 视图类型 10002：底部
    private val footerPlaceholder = Pair(10002, "")

    /**
     * Built on first use; onDetachedFromRecyclerView calls its onDestroy, which also creates it if
     * no delete ever ran.
     */
    private val controller by lazy {
        CommentController(null)
    }

    private fun openInputFragment(
        parent: CommentBody? = null,
        quote: CommentBody? = null,
        viewHolder: CommentContentViewHolder? = null
    ) {
        if (!LoginHelper2.checkLogin(true)) {
            return
        }
        if (inputModel == null) {
            inputModel = PendingCommentText()
        }
        // The fragment is shown on the current top activity, and only when that is a
        // FragmentActivity; otherwise the call does nothing.
        ActivityUtils.topActivity?.let { fragmentActivity ->
            if (fragmentActivity is FragmentActivity) {
                CommentInputFragment.create()
                    .apply {
                        inputListener = inputModel
                        setData(contId, parent, quote)
                        mode = objectType
                        setCallbacks({ comment ->
                            run {
                                // A reply opened from a content holder goes back into that holder.
                                // A top-level comment replaces the empty state through a rebuild
                                // when the empty placeholder is shown; otherwise it goes in at
                                // position 0, which addComment shifts to index 1 when a title is
                                // present, and the list scrolls to the top.
                                viewHolder?.let {
                                    it.addReply(comment)
                                } ?: kotlin.run {
                                    if (items.contains(emptyPlaceholder)
                                        && comment != null
                                    ) {
                                        setComments(arrayListOf(comment), false)
                                    } else {
                                        addComment(comment, 0)
                                        recyclerView?.scrollToPosition(0)
                                    }
                                }
                            }
                        }, {
                        })
                    }
                    .showComment(fragmentActivity.supportFragmentManager)
            }
        }
    }

    /**
     * 移除评论
     */
    private fun removeComment(commentBody: CommentBody?) {
        commentBody ?: return
        // The index is taken before removal so the notification names the row the comment held; a
        // comment not in the list changes nothing.
        val index = items.indexOf(commentBody)
        if (index >= 0) {
            items.remove(commentBody)
            // 当前无任何评论
            if (hasNoComments()) {
                // 设置当前child为空布局样式
                host?.notifyItemRemoved(index)
                // Reached when removal leaves no CommentBody, for example [Title, c1] becoming
                // [Title]; setComments then reports its own removal and insertion and shows title
                // plus empty placeholder.
                setComments(ArrayList(), false)
            } else {
                host?.notifyItemRemoved(index) ?: notifyItemRemoved(index)
            }
        }
    }

    /**
     * 展示删除弹窗
     */
    private fun showDeleteDialog(
        commentBody: CommentBody,
        isQuote: Boolean,
        viewHolder: CommentContentViewHolder
    ) {
        // When ClickUtils reports a fast click for this comment, no dialog is shown.
        if (ClickUtils.isFastClick(commentBody)) {
            return
        }
        // context is set in onCreateViewHolder, so before any holder exists no dialog appears.
        context?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            builder.setTitle(if (isQuote) R.string.delete_reply else R.string.delete_comment)
            // Only top-level comments get the explanatory message; replies show the title alone.
            if (!isQuote) {
                builder.setMessage(R.string.tip_delete_comment)
            }
            val alertDialog = builder.setPositiveButton(R.string.confirm_delete) { dialogInterface, _ ->
                deleteComment(commentBody, viewHolder, isQuote)
                dialogInterface.dismiss()
            }.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.create()
            alertDialog.show()
            // The button is looked up after show, since AlertDialog creates its buttons when
            // shown; the null-safe call skips the recolor if it is absent.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(
                    alertDialog.context,
                    R.color.cancel_text
                )
            )
        }
    }

    /**
     * 删除评论/回复请求
     * @param commentBody 主体
     * @param isQuote 是否是回复
     */
    private fun deleteComment(
        commentBody: CommentBody,
        viewHolder: CommentContentViewHolder,
        isQuote: Boolean
    ) {
        // The result arrives through the callback: on success a reply leaves the holder that shows
        // it, while a top-level comment leaves this adapter's list. On failure nothing is removed
        // and msg is not used.
        controller.deleteComment(commentBody.commentId) { success: Boolean, msg: String ->
            if (success) {
                if (isQuote) {
                    viewHolder.removeReply(commentBody)
                } else {
                    removeComment(commentBody)
                }
                ToastHelper.showShortResToast(R.string.delete_comment_success)
            } else {
                // 展示请稍后再试
                ToastHelper.showShortResToast(R.string.tip_from_delete_back)
            }
        }
    }

    /**
     * 判断是否有评论
     */
    private fun hasNoComments(): Boolean {
        // Title + Comments + Footer
        return if (items.size <= 2) {
            // Lists above two items count as non-empty without a scan. Examples: [] and [Title,
            // Empty] give true, [Title, c1] gives false, [Title, c1, Footer] gives false by size
            // alone.
            items.none {
                it is CommentBody
            }
        } else {
            false
        }
    }

    override fun showLoading() {
        // Here showLoading shows no spinner; it opens the comment input with no parent or quote.
        openInputFragment()
    }

    override fun hideLoading() {
        // So a load that ends with no comments opens the input at once.
        if (hasNoComments()) {
            showLoading()
        }
    }

    override fun getCommentCount(): Int {
        // Without a host the count is 0.
        return host?.getCommentCount() ?: 0
    }

    override fun setComments(comments: ArrayList<CommentBody>?, hasNext: Boolean) {
        // Full rebuild: everything is removed, then the new layout inserted. Example: three
        // comments, hasNext false, onlyComment false give [Title, c1, c2, c3, Footer]; null or
        // empty gives [Title, Empty], or just [Empty] with onlyComment.
        val originSize = items.size
        items.clear()
        host?.notifyItemRangeRemoved(0, originSize)
        if (!comments.isNullOrEmpty()) {
            if (!onlyComment) {
                items.add(titlePlaceholder)
            }
            items.addAll(comments)
            // 尾部处理
            // 没有更多评论，展示footerHolder
            if (!hasNext) {
                items.add(footerPlaceholder)
            }
        } else {
            if (!onlyComment) {
                items.add(titlePlaceholder)
            }
            items.add(emptyPlaceholder)
        }
        // Without a host the adapter does a full refresh instead of a range insert.
        host?.notifyItemRangeInserted(0, items.size) ?: notifyDataSetChanged()
    }

    override fun addComment(comment: CommentBody?, position: Int) {
        comment ?: return
        // 如果当前无任何评论数据，直接设置评论
        if (hasNoComments()) {
            // An empty state such as [Title, Empty] is replaced by a rebuild, which also appends
            // the footer since hasNext is false.
            setComments(arrayListOf(comment), false)
            return
        }
        // items最少情况为：[Title,Content,Footer]
        val realPosition = if (position < 0) {
            // A negative position always inserts at index 1.
            items.add(1, comment)
            1
        } else {
            // Caller positions count comments only, so they are shifted past the title: position 0
            // with a title becomes index 1, without one it stays 0.
            val currentPos = if (items.contains(titlePlaceholder)) {
                position + 1
            } else {
                position
            }
            items.add(currentPos, comment)
            currentPos
        }
        host?.notifyItemRangeInserted(realPosition, 1) ?: notifyItemInserted(realPosition)
    }

    override fun appendComments(comments: ArrayList<CommentBody>?, hasNext: Boolean) {
        if (comments.isNullOrEmpty()) {
            return
        }
        // Insertions are reported from the old size. Example: [Title, c1, Footer] plus two
        // comments with hasNext false: the old footer is removed and a new one appended, giving
        // [Title, c1, c2, c3, Footer], reported as 3 items inserted at 3.
        val originSize = itemCount
        var commentCount = comments.size
        items.addAll(comments)
        // 移除footer
        items.remove(footerPlaceholder)
        // 尾部处理
        // 没有更多评论，展示footerHolder
        if (!hasNext) {
            items.add(footerPlaceholder)
            commentCount++
        }
        host?.notifyItemRangeInserted(originSize, commentCount) ?: notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Placeholders carry their view type as the Pair's first value; any other item falls back
        // to the default type, which onCreateViewHolder maps to UnknownViewHolder.
        val item = items[position]
        return when (item) {
            is CommentBody -> 2002
            is Pair<*, *> -> item.first as Int
            else -> super.getItemViewType(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only content rows take data here; title, empty, footer and unknown holders get nothing
        // on bind.
        if (holder is CommentContentViewHolder) {
            holder.bind(items[position] as CommentBody)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The first parent's context is kept for the delete dialog.
        if (context == null) {
            context = parent.context
        }
        return when (viewType) {
            2000 -> {
                // The empty click listener consumes taps so the row does nothing.
                CommentEmptyViewHolder.create(parent, onlyComment).apply {
                    // 点击空布局不做处理
                    itemView.setOnClickListener { }
                }
            }
            2001 -> {
                CommentTitleViewHolder.create(parent).apply {
                    onTitleClick = {
                        // 点击了空布局顶部title，打开输入框
                        openInputFragment()
                    }
                }
            }
            2002 -> {
                // this inside the callbacks is the new holder, so replies and deletions act on the
                // holder whose row was tapped.
                CommentContentViewHolder(
                    ItemCommentContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    // 展示回复评论输入框
                    replyCallback = { commentBody, quote ->
                        openInputFragment(commentBody, quote, this)
                    }
                    actionCallback = { commentBody, isQuote ->
                        showDeleteDialog(commentBody, isQuote, this)
                    }
                }
            }
            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }
            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Releases the controller once the adapter leaves its RecyclerView.
        controller.onDestroy()
    }

    fun clearItems() {
        // Clears the list without any notification, so the RecyclerView is not told of the change.
        items.clear()
    }

    fun release() {
    }

}
