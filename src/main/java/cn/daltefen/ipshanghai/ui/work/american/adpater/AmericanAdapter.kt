/*
 * Builds one RecyclerView list that puts a work's header, web content and attachment rows above
 * the rows of a CommentAdapter. The fixed rows are stored in items as (viewType, payload) pairs.
 * View types, holders and binds that are not handled here go to commentAdapter, and every
 * CommentView call is passed straight to it. The web content holder is kept in a field so that,
 * once bindLifecycle has registered this adapter, the owner's onDestroy can release it. setBody
 * rebuilds the fixed rows and by default refreshes the whole list.
 */
package cn.daltefen.ipshanghai.ui.work.american.adpater

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemAmericanDownloadBinding
import cn.com.evderio.ningbo.databinding.ItemAmericanHeaderBinding
import cn.com.evderio.ningbo.databinding.ItemAmericanWebContentBinding
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.ui.comment.CommentAdapter
import cn.daltefen.ipshanghai.ui.comment.CommentView
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanDownLoadViewHolder
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanTitleViewHolder
import cn.daltefen.ipshanghai.ui.work.american.viewholder.AmericanWebContentViewHolder
import cn.daltefen.ipshanghai.ui.work.widget.web.WebChangeListener
import listener.AttachListener

class AmericanAdapter(
    body: WorksDetailBody?, private val onWebChangeListener: WebChangeListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentView, DefaultLifecycleObserver {
    /**
     * This is reassigned each time a web content holder is created, so only the most recent holder
     * is released in onDestroy.
     */
    var webContentViewHolder: AmericanWebContentViewHolder? = null
    /**
     * These are the view types of the fixed rows, and the header uses the literal 10001.
     * onCreateViewHolder picks a holder by value alone, so a type returned by commentAdapter must
     * not equal any of them.
     */
    private val webContentType = 1000
    private val downloadType = 1001
    var attachClickListener: AttachListener? = null
     /**
      * This is created on first access with the constructor body's materialId, or 0 when the body
      * or its id is null. Later setBody calls do not change that id.
      */
     val commentAdapter: CommentAdapter by lazy { CommentAdapter(this, body?.materialId ?: 0) }
    /**
     * Each entry is a Pair of view type and payload, in the order header, web content, download,
     * so there are at most three.
     */
    private val items = arrayListOf<Any>()

    init {
        // Rows are filled without notifying because nothing is observing the adapter yet during
        // construction.
        setBody(body, false)
    }

    override fun showLoading() {
        commentAdapter.showLoading()
    }

    override fun hideLoading() {
        commentAdapter.hideLoading()
    }

    override fun getCommentCount(): Int {
        return items.size
    }

    override fun setComments(commentInfo: ArrayList<CommentBody>?, hasMore: Boolean) {
        commentAdapter.setComments(commentInfo, hasMore)
    }

    override fun addComment(body: CommentBody?, index: Int) {
        commentAdapter.addComment(body, index)
    }

    override fun appendComments(commentInfo: ArrayList<CommentBody>?, hasMore: Boolean) {
        commentAdapter.appendComments(commentInfo, hasMore)
    }

    override fun getItemCount(): Int {
        // Fixed rows come first and comment rows follow, so 3 fixed rows and 5 comment rows give
        // 8.
        return items.size + commentAdapter.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // A position inside items returns the pair's key. For example, position 1 holding (1000,
        // extra) gives 1000.
        if (items.size > position && items[position] is Pair<*, *>) {
            return (items[position] as Pair<*, *>).first as Int
        }
        return commentAdapter.getItemViewType(position)
    }


    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBody(body: WorksDetailBody?, notify: Boolean = true) {
        // A null body keeps the existing rows, but the list is still refreshed when notify is
        // true.
        body?.run {
            items.clear()
            items.add((10001 to body))
            contentExtraInfo?.run {
                items.add((webContentType to contentExtraInfo))
            }

            // The download row needs at least one attachment. It always follows the web row,
            // because both depend on a non-null contentExtraInfo.
            if (!body.contentExtraInfo?.attachList.isNullOrEmpty()) {
                items.add((downloadType to body.contentExtraInfo!!))
            }
        }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The payload casts rely on the holder type matching the row at this position.
        if (holder is AmericanTitleViewHolder) {
            holder.bind(
                (items[position] as Pair<*, *>).second as WorksDetailBody
            )
        } else if (holder is AmericanWebContentViewHolder) {
            holder.bind(
                (items[position] as Pair<*, *>).second as ContentExtraInfoBody
            )
        } else if (holder is AmericanDownLoadViewHolder) {
            holder.bindAttachments(
                (items[position] as Pair<*, *>).second as ContentExtraInfoBody
            )
        } else {
            // The position is handed to commentAdapter unchanged.
            commentAdapter.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 10001) {
            AmericanTitleViewHolder(ItemAmericanHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == webContentType) {
            webContentViewHolder = AmericanWebContentViewHolder(
                ItemAmericanWebContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onWebChangeListener = onWebChangeListener
            )
            // The field was assigned on the line above, so the non-null assertion cannot fail
            // here.
            webContentViewHolder!!
        } else {
            if (viewType == downloadType) {
                AmericanDownLoadViewHolder(
                    ItemAmericanDownloadBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    attachClickListener
                )
            } else {
                commentAdapter.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This only runs after bindLifecycle has been called, and it does nothing if no web
        // content holder was ever created.
        webContentViewHolder?.release()
    }
}
