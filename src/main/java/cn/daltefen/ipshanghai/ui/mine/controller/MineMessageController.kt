/*
 * Pages through the user's messages with MessageApi.getMessages and keeps the last successful
 * PageBody. loadNextPage asks for that page's nextPageNum and startTime, or 1 and 0 before any
 * load. loadFirstPage sends only pageNum 1, with no page size and no startTime.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import api2.MessageApi
import app.net.callback.ApiObserver
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.ErrorConsumer
import callback.ResultCallback
import okhttp3.RequestBody
import app.request.JsonRequests

class MineMessageController : BaseController() {

    //当前页
    private var page: PageBody<MessageBody>? = null

    private fun fetchPage(
        params: RequestBody,
        successCallback: ErrorConsumer<ArrayList<MessageBody>, Boolean, Int>,
        errorCallback: ResultCallback<String, Boolean>
    ) {
        MessageApi.getMessages(params).subscribe(object : ApiObserver<PageBody<MessageBody>>() {
            override fun onSuccess(pp: PageBody<MessageBody>?) {
                page = pp
                // A null body yields a null list, a null hasNext and a null page number; here
                // there is no fallback to 1.
                successCallback.accept(pp?.list, pp?.hasNext, pp?.pageNum)
            }

            override fun onFailure(throwable: Throwable, needsRetry: Boolean) {
                // Failures carry only the message and the retry flag, with no page number.
                errorCallback.accept(throwable.message, needsRetry)
            }
        })
    }

    fun loadFirstPage(
        onConsumer3: ErrorConsumer<ArrayList<MessageBody>, Boolean, Int>,
        errorConsumer2: ResultCallback<String, Boolean>
    ) {
        fetchPage(JsonRequests.JsonParamsBuilder().put("pageNum", 1).build(), onConsumer3, errorConsumer2)
    }

    fun loadNextPage(
        onConsumer3: ErrorConsumer<ArrayList<MessageBody>, Boolean, Int>,
        errorConsumer2: ResultCallback<String, Boolean>
    ) {
        fetchPage(JsonRequests.JsonParamsBuilder().put("pageNum", page?.nextPageNum?:1).put("startTime", page?.startTime?:0L).build(),onConsumer3, errorConsumer2)
    }

}
