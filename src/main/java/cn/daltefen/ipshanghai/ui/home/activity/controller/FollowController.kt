/*
 * Loads the follow feed in pages. Each successful response carries followed organizations,
 * recommended organizations and a page of cards. refresh clears the stored page and asks for page
 * 1, while loadMore sends the stored nextPageNum and startTime. Both go through request, whose
 * observer replaces the stored page with the response's pageInfo before calling the five-value
 * consumer.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import api2.CommunityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.ErrorConsumer
import callback.ResultConsumer5
import okhttp3.RequestBody

class FollowController: BaseController() {

    private var page: PageBody<WaterfallFlowCardBody>? = null

    /**
     * 请求关注列表
     */
    private fun request(
        requestBody: RequestBody,
        consumer5: ResultConsumer5<ArrayList<OrganizationBody>,ArrayList<OrganizationBody>,ArrayList<WaterfallFlowCardBody>,Boolean?, Int?>,
        consumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        CommunityApi.fetchFollows(requestBody)
            .subscribe(object : ApiObserver<ResponseFollowBody>() {
                override fun onSuccess(body: ResponseFollowBody?) {
                    page = body?.pageInfo
                    consumer5.accept(
                        body?.myFollows,
                        body?.recommends,
                        body?.pageInfo?.list,
                        body?.pageInfo?.hasNext,
                        body?.pageInfo?.pageNum ?: 1
                    )
                }

                override fun onFailure(throwable: Throwable, hasNext: Boolean) {
                    // After refresh has cleared page, a failure reports page 1.
                    consumer3.accept(throwable.message, hasNext, page?.pageNum ?: 1)
                }
            })
    }

    /**
     * 加载更多
     */
    fun loadMore(
        consumer5: ResultConsumer5<ArrayList<OrganizationBody>,ArrayList<OrganizationBody>,ArrayList<WaterfallFlowCardBody>,Boolean?, Int?>,
        consumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        // There is no guard here. With no stored page the request goes out as pageNum 1 and
        // startTime 0, the same page refresh would load.
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum", page?.nextPageNum ?: 1)
            .put("startTime", page?.startTime ?: 0L)
            .build()
        request(requestBody, consumer5, consumer3)
    }

    /**
     * 刷新
     */
    fun refresh(
        consumer5: ResultConsumer5<ArrayList<OrganizationBody>,ArrayList<OrganizationBody>,ArrayList<WaterfallFlowCardBody>,Boolean?, Int?>,
        consumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        page = null
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum", 1)
            .build()
        request(requestBody, consumer5, consumer3)
    }

}
