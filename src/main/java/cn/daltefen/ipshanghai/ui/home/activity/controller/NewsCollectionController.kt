/*
 * Fetches news cards page by page and remembers the last pageInfo so loading can continue. refresh
 * and loadMore differ only in the body they build: refresh asks for page 1, loadMore sends the
 * stored nextPageNum plus startTime. Both hand the body to request, whose observer saves the
 * response's pageInfo and passes the list, hasNext and page number to the success consumer.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import api2.HomeApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.ErrorConsumer
import okhttp3.RequestBody

class NewsCollectionController: BaseController() {

    /**
     * Replaced on every successful response, and set to null when the response lacks pageInfo.
     * refresh does not clear it, so a failed refresh reports the page number of the last
     * successful load.
     */
    private var page: PageBody<WaterfallFlowCardBody>? = null

    /**
     * 发请求
     */
    private fun request(
        requestBody: RequestBody,
        successConsumer: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean?, Int?>,
        errorConsumer: ErrorConsumer<String, Boolean?, Int?>,
    ) {
        HomeApi.fetchNewsInformation(requestBody)
                .subscribe(object : ApiObserver<ResponseNewsInformationBody>() {
                override fun onSuccess(body: ResponseNewsInformationBody?) {
                    page = body?.pageInfo
                    successConsumer.accept(
                        body?.pageInfo?.list,
                        body?.pageInfo?.hasNext,
                        body?.pageInfo?.pageNum ?: 1
                    )
                }

                    override fun onFailure(throwable: Throwable, hasNext: Boolean) {
                        errorConsumer.accept(throwable.message, hasNext, page?.pageNum ?: 1)
                    }
                })
    }

    /**
     * 加载更多
     */
    fun loadMore(
        consumer3: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean?, Int?>,
        errorConsumer3: ErrorConsumer<String, Boolean?, Int?>,
    ) {
        // For example, after a response with nextPageNum 2 and some startTime, this sends pageNum
        // 2 with that startTime. Before any response it sends pageNum 1 and startTime 0.
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum", page?.nextPageNum ?: 1)
            .put("startTime", page?.startTime ?: 0L)
            .build()
        request(requestBody, consumer3, errorConsumer3)
    }

    /**
     * 刷新
     */
    fun refresh(
        consumer3: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean?, Int?>,
        errorConsumer3: ErrorConsumer<String, Boolean?, Int?>,
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum", 1)
            .build()
        request(requestBody, consumer3, errorConsumer3)
    }

}
