/*
 * Loads a node's list from ActivityApi.fetchNodeList one page at a time, with 10 items per page.
 * loadFirstPage stores the node id and requests page 1. Each successful response replaces the
 * shared `page` field, and hasNextPage and loadNextPage then read that field. loadNextPage
 * therefore needs an earlier successful load. Results go to onSuccess together with an emptiness
 * flag, and failures go to the optional onError.
 */
package cn.daltefen.ipshanghai.ui.act.column.controller

import androidx.lifecycle.Lifecycle
import api2.ActivityApi
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import app.net.callback.ApiObserver
import app.request.JsonRequests

/**
 * 节点列表分页加载 controller
 */
class NodeListController(lifecycle: Lifecycle) : BaseController(lifecycle) {

    /**
     * Set by loadFirstPage and reused by loadNextPage for every following page.
     */
    var nodeId = 0L
    /**
     * Replaced on each success, and becomes null when the response body or its page is null.
     */
    var page: PageBody<*>? = null

    private val pageSize = 10

    /**
     * Returns true when the body, its page or its list is null, or when the list is empty.
     */
    fun isBodyEmpty(body: NodeListBody?) = body?.page?.list.isNullOrEmpty()


    /**
     * Returns false before any page has loaded; otherwise needs both hasNext and a positive
     * nextPageNum.
     */
    fun hasNextPage() =
        page?.run { hasNext && nextPageNum > 0 } ?: false

    fun loadNextPage(
        onSuccess: ResultCallback<NodeListBody, Boolean>,
        onError: SuccessCallback<Throwable>? = null
    ) {
        // Throws if no page has loaded yet, so check hasNextPage before calling.
        requestPage(nodeId, page!!.nextPageNum, onSuccess, onError)
    }

    fun loadFirstPage(
        nodeId: Long,
        onSuccess: ResultCallback<NodeListBody, Boolean>,
        onError: SuccessCallback<Throwable>? = null
    ) {
        this.nodeId = nodeId
        requestPage(nodeId, 1, onSuccess, onError)
    }

    private fun requestPage(
        nodeId: Long,
        pageNum: Int,
        success: ResultCallback<NodeListBody, Boolean>,
        error: SuccessCallback<Throwable>? = null
    ) {
        // Each request sends nodeId, pageNum and the fixed pageSize of 10.
        val params = JsonRequests
            .JsonParamsBuilder()
            .put("nodeId", nodeId)
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .build()

        ActivityApi
            .fetchNodeList(params)
            .subscribe(object : ApiObserver<NodeListBody>() {
                override fun onSuccess(body: NodeListBody?) {

                    // Stored before the callback runs, so the callback can already call
                    // hasNextPage for the new page.
                    page = body?.page

                    success.onResult(body, isBodyEmpty(body))

                }

                override fun onFailure(throwable: Throwable, fromNetCache: Boolean) {
                    error?.accept(throwable)

                }

                override fun complete() {
                    super.complete()

                    disposables.add(this)

                }

            })

    }
}
