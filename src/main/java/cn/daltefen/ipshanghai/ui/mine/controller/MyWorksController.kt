/*
 * Loads a user's works in two ways: one item by id, or a paged waterfall list, with sourceType
 * choosing the endpoints for both. Paging state lives only in lastPage. Each successful page
 * response replaces it, hasNextPage reads it, and loadNextPage takes its nextPageNum and startTime
 * for the next request. loadFirstPage should therefore run before loadNextPage; with no lastPage,
 * the next call asks for page 1. Results come back through the caller's callbacks: list and total
 * on success, the throwable and the observer's flag on failure.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import androidx.lifecycle.Lifecycle
import api2.MessageApi
import app.request.JsonRequests
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.NetValueObserver

class MyWorksController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {

    /**
     * 0 selects the material lookup and the waterfall-flow list; any other value selects the group
     * lookup and the waterfall-messages list.
     */
    var sourceType = 0

    private val pageSize = 20

    /**
     * Holds the last successfully loaded page from either list endpoint, and is null until the
     * first page arrives.
     */
    private var lastPage: PageBody<*>? = null

    private fun loadGroupWorks(
        contId: Long,
        success: SuccessCallback<Any>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        val body = JsonRequests.JsonParamsBuilder()
            .put("groupId", contId)
            .build()
        MessageApi.postMessage(body)
            .subscribe(ContentWorksCallback(success, error))
    }

    private fun loadMaterialWorks(
        contId: Long,
        success: SuccessCallback<Any>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        val body = JsonRequests.JsonParamsBuilder()
            .put("materialId", contId)
            .build()
        MessageApi.postReply(body)
            .subscribe(MaterialWorksCallback(success, error))
    }

    /**
     * Same request shape as fetchWorksPage, but it hits the messages endpoint and passes total
     * through as-is, so the caller may get a null total where fetchWorksPage would send 0.
     */
    private fun fetchWorksPageBoxed(
        pageNum: Int,
        success: ResultCallback<ArrayList<WaterfallFlowCardBody>?, Long?>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        val param = JsonRequests.JsonParamsBuilder()
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .apply {
                // Page 1 omits startTime. Later pages reuse the startTime of the previous
                // response, or 0 without one. For example, after page 1 returns startTime T, the
                // next request carries pageNum 2, pageSize 20 and startTime T.
                if (pageNum != 1) {
                    put("startTime", lastPage?.startTime ?: 0L)
                }
            }
            .build()
        MessageApi.getWaterfallMessages(param)
            .subscribe(object : NetValueObserver<PageBody<WaterfallFlowCardBody>>() {
                // Business error codes invoke neither callback, so the caller hears nothing for
                // them.
                override fun onBusinessError(code: Int, msg: String?) = Unit

                override fun onSuccess(data: PageBody<WaterfallFlowCardBody>?) {
                    // Stored before notifying, so a caller that checks hasNextPage inside the
                    // callback sees this page.
                    lastPage = data
                    success.accept(data?.list, data?.total)
                }

                override fun onFailure(throwable: Throwable, flag: Boolean) {
                    error.accept(throwable, flag)
                }
            })
    }

    private fun fetchWorksPage(
        pageNum: Int,
        success: ResultCallback<ArrayList<WaterfallFlowCardBody>?, Long?>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        val param = JsonRequests.JsonParamsBuilder()
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .apply {
                if (pageNum != 1) {
                    put("startTime", lastPage?.startTime ?: 0L)
                }
            }
            .build()
        MessageApi.getWaterfallFlow(param)
            .subscribe(object : NetValueObserver<PageBody<WaterfallFlowCardBody>>() {

                override fun onBusinessError(code: Int, msg: String?) = Unit

                override fun onSuccess(data: PageBody<WaterfallFlowCardBody>?) {
                    lastPage = data
                    success.accept(data?.list, data?.total ?: 0L)
                }

                override fun onFailure(throwable: Throwable, flag: Boolean) {
                    error.accept(throwable, flag)
                }
            })
    }

    private class ContentWorksCallback(
        private val success: SuccessCallback<Any>,
        private val error: ResultCallback<Throwable, Boolean>
    ) : NetValueObserver<Any>() {

        override fun onBusinessError(code: Int, msg: String?) = Unit

        override fun onSuccess(data: Any?) {
            success.accept(data)
        }

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            error.accept(throwable, flag)
        }
    }

    private class MaterialWorksCallback(
        private val success: SuccessCallback<Any>,
        private val error: ResultCallback<Throwable, Boolean>
    ) : NetValueObserver<Any>() {

        override fun onBusinessError(code: Int, msg: String?) = Unit

        override fun onSuccess(data: Any?) {
            success.accept(data)
        }

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            error.accept(throwable, flag)
        }
    }

    fun loadWorks(
        contId: Long,
        success: SuccessCallback<Any>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        when (sourceType) {
            0 -> loadMaterialWorks(contId, success, error)
            else -> loadGroupWorks(contId, success, error)
        }
    }

    fun hasNextPage(): Boolean {
        // Elvis binds tighter than &&, so both conditions must hold. For example, hasNext true
        // with nextPageNum 3 gives true, a nextPageNum of 0 gives false, and a null lastPage gives
        // false.
        return lastPage?.hasNext ?: false && (lastPage?.nextPageNum ?: 0) > 0
    }

    fun loadNextPage(
        success: ResultCallback<ArrayList<WaterfallFlowCardBody>?, Long?>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        if (sourceType == 0) {
            // Falls back to page 1 when nothing has loaded yet, which also makes the request omit
            // startTime.
            fetchWorksPage(lastPage?.nextPageNum ?: 1, success, error)
        } else {
            fetchWorksPageBoxed(lastPage?.nextPageNum ?: 1, success, error)
        }
    }

    fun loadFirstPage(
        success: ResultCallback<ArrayList<WaterfallFlowCardBody>?, Long?>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        if (sourceType == 0) {
            fetchWorksPage(1, success, error)
        } else {
            fetchWorksPageBoxed(1, success, error)
        }
    }
}
