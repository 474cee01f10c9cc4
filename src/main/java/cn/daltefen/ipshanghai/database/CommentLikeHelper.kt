/*
 * Records and checks comment likes, keyed by the comment id converted to a string, running the
 * database work on the IO dispatcher inside fire-and-forget global coroutines.
 */
package cn.daltefen.ipshanghai.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CommentLikeHelper {

    fun findCommentLike(commentId: Long, onSuccess: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val commentLike = withContext(Dispatchers.IO) {
                AppDatabaseHolder.commentLikeDao.findByCommentId(commentId.toString())
            }
            // Runs back on the main thread, so a like counts as present when the lookup returned a
            // row.
            onSuccess(commentLike != null)
        }
    }

    fun insertCommentLike(commentId: Long) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                AppDatabaseHolder.commentLikeDao.insert(CommentLikeBody(commentId = commentId.toString()))
            }
        }
    }

}
