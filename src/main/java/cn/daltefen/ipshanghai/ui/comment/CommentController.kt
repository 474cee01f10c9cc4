/*
 * Loads, posts and deletes comments for one material through CommentApi, turning each response
 * into callbacks. loadComments records the material id and fetches page 1; loadNextPage reuses
 * that id and the stored page's next page number, so it should follow a load. Every successful
 * list response overwrites the shared page, which hasNextPage and isListEmpty read. Each observer
 * removes itself from disposables when it completes.
 */
package cn.daltefen.ipshanghai.ui.comment

import androidx.lifecycle.Lifecycle
import api2.CommentApi
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import app.net.callback.ApiObserver
import app.request.JsonRequests

class CommentController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * Last page received; it is null before any load or after a response that carried no data.
     */
    private var page: PageBody<CommentBody>? = null

    fun getPage(): PageBody<CommentBody>? {
        return page
    }

    fun setPage(page: PageBody<CommentBody>?) {
        this.page = page
    }

    fun isListEmpty(): Boolean {
        // True when no page is held, when its list is null, or when the list is empty.
        return page?.list.isNullOrEmpty()
    }

    private var materialId: Long = 0

    fun getMaterialId(): Long {
        return materialId
    }

    fun setMaterialId(materialId: Long) {
        this.materialId = materialId
    }

    fun hasNextPage(): Boolean {
        // False while no page is held.
        return page?.hasNext ?: false
    }

    fun loadComments(
        materialId: Long,
        firstCommentId: Long = 0,
        onSuccess: (PageBody<CommentBody>) -> Unit,
        onError: (Throwable, isNetError: Boolean) -> Unit
    ) {
        this.materialId = materialId
        // Always requests page 1 with 20 items per page; firstCommentId is sent only when it is
        // positive.
        requestComments(materialId, 1, 20, firstCommentId, onSuccess, onError)
    }

    fun loadNextPage(
        onSuccess: (PageBody<CommentBody>) -> Unit,
        onError: (Throwable, isNetError: Boolean) -> Unit
    ) {
        // Uses page 1 when no page is stored, and never sends firstCommentId. Example: after a
        // page whose nextPageNum is 4, this requests page 4 for the stored materialId.
        requestComments(materialId, page?.nextPageNum ?: 1, 20, 0, onSuccess, onError)
    }

    /**
     * [firstCommentId]是用来查询回复列表第一条id
     */
    fun requestComments(
        materialId: Long,
        pageNum: Int,
        pageSize: Int,
        firstCommentId: Long,
        onSuccess: (PageBody<CommentBody>) -> Unit,
        onError: (Throwable, isNetError: Boolean) -> Unit
    ) {
        JsonRequests.JsonParamsBuilder()
            .put("materialId", materialId)
            .apply {
                // Zero or negative ids are left out of the request entirely.
                if (firstCommentId > 0) {
                    put("firstCommentId", firstCommentId)
                }
            }.put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .build()
            .let {
                CommentApi.fetchComments(it)
            }.subscribe(object : ApiObserver<PageBody<CommentBody>>() {
                override fun onSuccess(data: PageBody<CommentBody>?) {
                    // A null body also clears the stored page, but onSuccess is called only with
                    // non-null data.
                    page = data
                    data?.also(onSuccess)
                }

                override fun onFailure(throwable: Throwable, isNetError: Boolean) {
                    onError(throwable, isNetError)
                }

                override fun complete() {
                    super.complete()
                    disposables.remove(this)
                }
            })
    }

    fun postComment(
        builder: JsonRequests.JsonParamsBuilder.() -> Unit,
        onSuccess: (CommentBody) -> Unit,
        onError: (Throwable, isNetError: Boolean) -> Unit
    ) {
        // The caller fills every request field through the builder lambda; nothing is added here.
        JsonRequests.JsonParamsBuilder()
            .apply(builder)
            .build()
            .let {
                CommentApi.fetchComment(it)
            }.subscribe(object : ApiObserver<CommentBody>() {
                override fun onSuccess(data: CommentBody?) {
                    // A null response body calls neither callback.
                    data?.also(onSuccess)
                }

                override fun onFailure(throwable: Throwable, isNetError: Boolean) {
                    onError(throwable, isNetError)
                }

                override fun complete() {
                    super.complete()
                    disposables.remove(this)
                }
            })
    }

    fun deleteComment(commentId: Long, onFinish: (pass: Boolean, message: String) -> Unit) {
        JsonRequests.JsonParamsBuilder()
            .put("commentId", commentId)
            .build()
            .let {
                CommentApi.postCommentResponse(it)
            }.subscribe(object : ApiObserver<ResponseBody<Any>>() {
                override fun onSuccess(data: ResponseBody<Any>?) {
                    // Success and message come from the response envelope; a missing body counts
                    // as failure with an empty message.
                    onFinish(data?.isSuccess() ?: false, data?.desc ?: "")
                }

                override fun onFailure(throwable: Throwable, isNetError: Boolean) {
                    // Network errors report the exception message, or an empty string if it is
                    // null; other failures report a fixed app string.
                    onFinish(
                        false,
                        if (isNetError) throwable.message.orEmpty() else ActivityUtils.appContext.getString(R.string.f1)
                    )
                }

                override fun complete() {
                    super.complete()
                    disposables.remove(this)
                }
            })
    }
}
