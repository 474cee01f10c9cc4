/*
 * Loads a paged community feed and keeps the last page description so later requests can continue
 * from it. refresh clears the stored page, asks for page 1 and hands the caller two organization
 * lists, the first page of cards and the has-next flag. loadMore reuses the stored nextPageNum and
 * startTime to fetch only the next page of cards. Each successful response replaces the stored
 * page, so loadMore can run only after a refresh has succeeded.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import api2.CommunityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.ErrorConsumer
import callback.ResultCallback
import callback.ResultConsumer

class CommunityController: BaseController() {

    /**
     * Holds the pageInfo from the last successful response. It is null before any response, once
     * refresh starts, or when a response carried no pageInfo.
     */
    private var page: PageBody<WaterfallFlowCardBody>? = null

    /**
     * 加载第一页数据
     */
    fun refresh(
        consumer4: ResultConsumer<ArrayList<OrganizationBody>, ArrayList<OrganizationBody>, ArrayList<WaterfallFlowCardBody>, Boolean?>,
        consumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        // Cleared first so that a failed refresh reports page 1 to the error consumer instead of
        // an older page number.
        page = null
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum",1)
            .build()
        CommunityApi.fetchCommunities(requestBody)
            .subscribe(object : ApiObserver<ResponseCommunityBody>() {
                override fun onSuccess(body: ResponseCommunityBody?) {
                    page = body?.pageInfo
                    consumer4.accept(
                        body?.users,
                        body?.organization,
                        body?.pageInfo?.list,
                        body?.pageInfo?.hasNext
                    )
                }

                override fun onFailure(throwable: Throwable, hasNext: Boolean) {
                    consumer3.accept(throwable.message, hasNext, page?.pageNum ?: 1)
                }
            })
    }

    /**
     * 加载更多的数据
     */
    fun loadMore(
        consumer2: ResultCallback<ArrayList<WaterfallFlowCardBody>, Boolean?>,
        consumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        // Guard: if there is no stored page, or the server returned nextPageNum 0, the call ends
        // at once. It reports hasNext false and page 1, and no request is sent.
        if (page == null || page?.nextPageNum == 0) {
            LogUtils.error("loadMore, exception, sPageBody is null or sPageBody?.nextPageNum == 0")
            consumer3.accept("数据异常", false, 1)
            return
        }
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum",page?.nextPageNum ?: 0)
            .put("startTime", page?.startTime ?: 0L)
            .build()
        CommunityApi.fetchCommunities(requestBody)
            .subscribe(object : ApiObserver<ResponseCommunityBody>() {
                override fun onSuccess(body: ResponseCommunityBody?) {
                    // A response without pageInfo sets page to null, which makes the next loadMore
                    // stop at the guard above.
                    page = body?.pageInfo
                    consumer2.accept(body?.pageInfo?.list, body?.pageInfo?.hasNext)
                }

                override fun onFailure(throwable: Throwable, hasNext: Boolean) {
                    consumer3.accept(throwable.message, hasNext, page?.pageNum ?: 1)
                }
            })
    }

}
