/*
 * Presents a comment list held by an inner NormalCommentAdapter as a block of rows inside a parent
 * adapter. The inner adapter is handed this object as its list view. Notify calls received here
 * are relayed to mParentAdapter after adding the parent's comment count. Bind and view-type
 * lookups arrive in parent positions and are shifted back by the same count. Data calls such as
 * setComments pass straight through to the inner adapter.
 */
package cn.daltefen.ipshanghai.ui.comment

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ui.comment.adapter.NormalCommentAdapter

/**
 * Wraps a [NormalCommentAdapter] and maps its positions into the parent adapter,
 * offset by the parent's comment count.
 */
class CommentAdapter(
    private val mParentAdapter: RecyclerView.Adapter<in RecyclerView.ViewHolder>,
    private val threadId: Long,
    private val threadMark: Int = 0
) : CommentListView {

    /**
     * Receives this object, so any calls it makes on its view land in the overrides below.
     */
    private val mAdapter = NormalCommentAdapter(this, false, threadId, threadMark)

    override fun showLoading() {
        mAdapter.showLoading()
    }

    override fun hideLoading() {
        mAdapter.hideLoading()
    }

    override fun getCommentCount(): Int {
        // Zero when the parent is not a CommentView, so positions then pass through unshifted.
        return (mParentAdapter as? CommentView)?.getCommentCount() ?: 0
    }

    /**
     * Each data call reaches the inner adapter only if it is a CommentView; otherwise it is
     * dropped without error.
     */
    override fun setComments(list: ArrayList<CommentBody>?, hasMore: Boolean) {
        (getAdapter() as? CommentView)?.setComments(list, hasMore)
    }

    override fun addComment(body: CommentBody?, position: Int) {
        (getAdapter() as? CommentView)?.addComment(body, position)
    }

    /**
     * Clears only the inner adapter's items; the parent's comments are untouched.
     */
    fun reset() {
        mAdapter.clearItems()
    }

    override fun appendComments(list: ArrayList<CommentBody>?, hasMore: Boolean) {
        (getAdapter() as? CommentView)?.appendComments(list, hasMore)
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return mAdapter
    }

    override fun getItemCount(): Int {
        val adapter = getAdapter()
        // Counts only the inner adapter's rows, not the parent's comments.
        return adapter.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 parent comments, parent position 7 reads inner position 2.
        return getAdapter().getItemViewType(position - getCommentCount())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyDataSetChanged() {
        mParentAdapter.notifyDataSetChanged()
    }

    override fun notifyItemRangeInserted(position: Int, itemCount: Int) {
        LogUtils.debug("notifyItemRangeInserted ,position:$position , itemCount:$itemCount ,contItemCount:${getCommentCount()}")
        // Inner position 0 with 5 parent comments is announced to the parent as position 5.
        mParentAdapter.notifyItemRangeInserted(position + getCommentCount(), itemCount)
    }

    override fun notifyItemRangeRemoved(position: Int, itemCount: Int) {
        // An empty removal never reaches the parent.
        if (itemCount == 0) return
        mParentAdapter.notifyItemRangeRemoved(position + getCommentCount(), itemCount)
    }

    override fun notifyItemRemoved(position: Int) {
        mParentAdapter.notifyItemRemoved(position + getCommentCount())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getAdapter().onBindViewHolder(holder, position - getCommentCount())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is passed unchanged, since getItemViewType already took it from the inner
        // adapter.
        return getAdapter().onCreateViewHolder(parent, viewType)
    }

}
