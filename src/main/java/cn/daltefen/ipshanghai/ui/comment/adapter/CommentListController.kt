/*
 * Keeps a nullable list of comments and edits it in place: inserting at the end or at a position,
 * removing a comment together with every reply that quotes it directly or through other replies,
 * and cutting pages out of it for a loader callback. When the list is null, every method returns
 * without acting, and loadPage does not call onSuccess. Removal first takes out the comment and
 * gathers its direct replies, then removeReplies strips one further level of replies per recursive
 * call.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.CommentBody

/**
 * @Desc:评论数据控制器：
 */
class CommentListController {
    var comments: ArrayList<CommentBody>? = null

    /**
     * A negative index appends; otherwise the index must be below the current size, so inserting
     * at exactly size is dropped: with 3 items, index 3 adds nothing.
     */
    fun addComment(body: CommentBody, index: Int = -1) {
        if (index < 0) {
            comments?.add(body)
        } else {
            if ((comments?.size ?: 0) > index) {
                comments?.add(index, body)
            }
        }
    }

    fun removeComment(body: CommentBody) {
        comments?.let {
            val currentId = body.commentId
            it.removeAt(it.indexOf(body))
            // Direct replies are those whose quoteId equals the removed comment's commentId,
            // gathered after the comment itself is gone.
            removeReplies(it, (ArrayList<CommentBody>().run {
                for (other in it) {
                    if (other.quoteId==currentId)
                        this.add(other)
                }
                this
            }))
        }
    }

    private fun removeReplies(
        comments: ArrayList<CommentBody>,
        removeList: List<CommentBody>?
    ) {
        // Recursion stops once a level turns up no further replies.
        if (removeList.isNullOrEmpty()) {
            return
        }
        // The current level is removed before the scan, so only surviving comments are checked as
        // replies to it; e.g. A removed, B quotes A, C quotes B: this call removes B and finds C,
        // the next removes C and finds nothing.
        comments.removeAll(removeList.toSet())
        val removeItems = ArrayList<CommentBody>()
        val it = comments.iterator()
        while (it.hasNext()) {
            val currentComment = it.next()
            removeList.iterator().run {
                while (this.hasNext()) {
                    val removeComment = this.next()
                    if (currentComment.quoteId == removeComment.commentId) {
                        removeItems.add(currentComment)
                        break
                    }
                }
            }
        }
        removeReplies(
            comments,
            removeItems
        )
    }

    fun loadPage(
        start: Int,
        count: Int,
        onSuccess: (list: ArrayList<CommentBody>, hasMore: Boolean) -> Unit
    ) {
        comments?.let {
            val size = it.size
            // A start past the end gives an empty page with hasMore false; start equal to size
            // falls through and gives the same result by way of an empty loop.
            if (size < start) {
                onSuccess(ArrayList<CommentBody>(), false)
                return
            }
            // With 25 items, start 20 and count 10, hasMore is false, end is 25 and five items are
            // returned.
            val hasMore = it.size > start + count
            val list = ArrayList<CommentBody>()
            val end = it.size.coerceAtMost(start + count);
            for (i in start until end) {
                list.add(it[i])
            }
            LogUtils.debug("requestData ,list:${list.size}")
            onSuccess(list, hasMore)
        }
    }
}
