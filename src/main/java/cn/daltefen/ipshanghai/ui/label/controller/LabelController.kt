/*
 * Fetches a tag's cards page by page through `CommunityApi.fetchLabels` and hands each page to
 * caller callbacks. The `PageBody` from the latest successful response decides what `loadNextPage`
 * asks for next and what `hasNextPage` reports. `refreshPage` always requests page 1 with start
 * time 0, and `shareInfo` is only taken from page 1 responses. Each subscription is added to the
 * base controller's `disposables` when it starts.
 */
package cn.daltefen.ipshanghai.ui.label.controller

import androidx.lifecycle.Lifecycle
import api2.CommunityApi
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import app.net.callback.ApiObserver
import app.request.JsonRequests

/**
 * 话题数据控制器
 */
class LabelController(lifecycle: Lifecycle) : BaseController(lifecycle) {

    /**
     * This is replaced on every successful response. If the response or its `pageInfo` is null, it
     * becomes null, and paging then restarts from page 1.
     */
    private var pageBody: PageBody<WaterfallFlowCardBody>? = null

    // 分享内容
    var shareInfo: ShareBody? = null

    private fun requestPage(
        tagId: Long,
        pageNum: Int,
        startTime: Long,
        success: ResultCallback<ArrayList<WaterfallFlowCardBody>, TagBody>,
        error: SuccessCallback<Throwable>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("tagId", tagId)
            .put("pageNum", pageNum)
            .put("startTime", startTime)
            .build()
        CommunityApi.fetchLabels(requestBody)
            .subscribe(object : ApiObserver<ResponseLabelBody>() {
                override fun onStart() {
                    super.onStart()
                    // Registers this observer with the controller's disposables, so it is grouped
                    // with the controller's other subscriptions.
                    this@LabelController.disposables.add(this)
                }

                override fun onSuccess(body: ResponseLabelBody?) {
                    pageBody = body?.pageInfo
                    // 分享内容
                    if (pageNum == 1) shareInfo = body?.shareInfo
                    // The list and the tag are passed on as they are, so either may be null.
                    success.onResult(body?.pageInfo?.list, body?.tagInfo)
                }

                override fun onFailure(throwable: Throwable, isCancel: Boolean) {
                    // Cancellations are forwarded the same way as other failures, since `isCancel`
                    // is not checked.
                    error.accept(throwable)
                }
            })
    }

    // 是否有下一页数据
    fun hasNextPage(): Boolean {
        // This is false before any response has arrived.
        return pageBody?.hasNext ?: false
    }

    // 加载下一页数据
    fun loadNextPage(
        tagId: Long,
        success: ResultCallback<ArrayList<WaterfallFlowCardBody>, TagBody>,
        error: SuccessCallback<Throwable>
    ) {
        // Before any response, the request falls back to page 1 and start time 0, the same as a
        // refresh.
        val page = pageBody?.nextPageNum ?: 1
        val time = pageBody?.startTime ?: 0L
        requestPage(tagId, page, time, success, error)
    }

    // 加载第一页数据
    fun refreshPage(
        tagId: Long,
        success: ResultCallback<ArrayList<WaterfallFlowCardBody>, TagBody>,
        error: SuccessCallback<Throwable>
    ) {
        requestPage(tagId, 1, 0L, success, error)
    }
}
