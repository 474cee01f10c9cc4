/*
 * Submits a like for a comment or for a material and forwards the result to callbacks held by two
 * named observer classes. After a success, the comment path also stores the comment id through
 * CommentLikeHelper, and the material path does not. This class has no base class. Its observers
 * are subscribed directly and are not added to any disposables collection.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import api2.LikeApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.database.CommentLikeHelper
import callback.SuccessCallback

class LikeController {
    /**
     * error defaults to null, and in that case a failure reaches no callback.
     */
    fun submitCommentLike(
        commentId: Long,
        success: SuccessCallback<LikeBody>,
        error: SuccessCallback<Throwable>? = null
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("commentId", commentId)
            .build()
        // commentId is handed to the observer so that it can record the like once the request
        // succeeds.
        val observer = CommentLikeCallback(success,commentId, error)
        LikeApi.likeContent(requestBody)
            .subscribe(observer)
    }

    /**
     * Unlike submitCommentLike, this writes no local record when it succeeds.
     */
    fun submitLike(
        materialId: Long,
        originLikeCount: Int,
        cardType: Int,
        success: SuccessCallback<LikeBody>,
        error: SuccessCallback<Throwable>? = null
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("materialId", materialId)
            .put("originLikeCount", originLikeCount)
            .put("cardType", cardType)
            .build()
        val callback = MaterialLikeCallback(success, error)
        LikeApi.cancelLike(requestBody)
            .subscribe(callback)
    }
    class CommentLikeCallback(
        private val success: SuccessCallback<LikeBody>,
        private val commentId: Long,
        private val error: SuccessCallback<Throwable>?
        ) : ApiObserver<LikeBody>() {
        override fun onFailure(throwable: Throwable, cancelled: Boolean) {
            error?.accept(throwable)
        }
        override fun onSuccess(body: LikeBody?) {
            // success runs before the local insert, so the callback sees the result before the
            // record is written.
            success.accept(body)
            // Remember the liked comment locally
            CommentLikeHelper.insertCommentLike(commentId)
        }
    }

    /**
     * Holds only the two callbacks. With a null error, a failure is passed nowhere.
     */
    class MaterialLikeCallback(
        private val success: SuccessCallback<LikeBody>,
        private val error: SuccessCallback<Throwable>?
    ) : ApiObserver<LikeBody>() {
        override fun onFailure(throwable: Throwable, cancelled: Boolean) {
            error?.accept(throwable)
        }

        override fun onSuccess(body: LikeBody?) {
            success.accept(body)
        }
    }
}
