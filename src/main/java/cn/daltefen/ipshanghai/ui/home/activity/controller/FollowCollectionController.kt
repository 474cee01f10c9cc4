/*
 * Loads pages of organizations. refresh starts from page 1 and loadMore continues from the stored
 * page. Both build a JSON body and pass it to request, which subscribes a PageCallback. On success
 * that callback writes the response back into the controller's page field and forwards the list,
 * hasNext and pageNum. On failure it forwards the error text, a hasNext flag and the current page
 * number.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import api2.OrganizationApi
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.ErrorConsumer
import cn.daltefen.ipshanghai.utils.NetValueObserver
import app.request.JsonRequests
import okhttp3.RequestBody

class FollowCollectionController: BaseController() {

    private var page: PageBody<OrganizationBody>? = null

    /**
     * 请求组织列表
     */
    private fun request(
        requestBody: RequestBody,
        consumer3: ErrorConsumer<ArrayList<OrganizationBody>, Boolean?, Int?>,
        errorConsumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        OrganizationApi.getOrganizations(requestBody)
            .subscribe(PageCallback(errorConsumer3, this, consumer3))
    }

    /**
     * 加载更多
     */
    fun loadMore(
        consumer3: ErrorConsumer<ArrayList<OrganizationBody>, Boolean?, Int?>,
        errorConsumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        // With no stored page this falls back to pageNum 1 and startTime 0, the same page refresh
        // asks for. For example, after a response with nextPageNum 3 it sends pageNum 3 with that
        // response's startTime.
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
        consumer3: ErrorConsumer<ArrayList<OrganizationBody>, Boolean?, Int?>,
        errorConsumer3: ErrorConsumer<String, Boolean?, Int?>
    ) {
        page = null
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum", 1)
            .build()
        request(requestBody, consumer3, errorConsumer3)
    }

    /**
     * 组织列表请求的回调
     */
    class PageCallback(
        private val errorConsumer3: ErrorConsumer<String, Boolean?, Int?>,
        private val controller: FollowCollectionController,
        private val consumer3: ErrorConsumer<ArrayList<OrganizationBody>, Boolean?, Int?>
    ) : NetValueObserver<PageBody<OrganizationBody>>() {
        override fun onSuccess(body: PageBody<OrganizationBody>?) {
            controller.page = body
            consumer3.accept(body?.list, body?.hasNext, body?.pageNum)
        }

        override fun onFailure(throwable: Throwable, hasNext: Boolean) {
            errorConsumer3.accept(throwable.message, hasNext, controller.page?.pageNum ?: 1)
        }

        override fun onBusinessError(code: Int, message: String?) {
            // Business errors always report hasNext true, while onFailure passes on the observer's
            // own flag.
            errorConsumer3.accept(message, true, controller.page?.pageNum ?: 1)
        }
    }

}
