/*
 * Runs a paged card search by keyword and search type, optionally filtered by a list of empower
 * types. search continues from the stored page using its nextPageNum and startTime. searchRefresh
 * clears the stored page and asks for page 1 without a startTime. Both pass the body to request,
 * whose observer stores the whole response as the page and forwards its list, hasNext and pageNum.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import api2.CommunityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.ErrorConsumer
import okhttp3.RequestBody

class SearchResultController: BaseController() {

    private var page: PageBody<WaterfallFlowCardBody>? = null

    /**
     * 发请求
     */
    private fun request(
        requestBody: RequestBody,
        successConsumer: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean?, Int?>,
        errorConsumer: ErrorConsumer<String, Boolean?, Int?>,
    ) {
        CommunityApi.fetchWaterfallFlow(requestBody)
            .subscribe(object : ApiObserver<PageBody<WaterfallFlowCardBody>>() {
                override fun onSuccess(body: PageBody<WaterfallFlowCardBody>?) {
                    // The whole response is stored here, unlike the other feeds, which keep only a
                    // nested pageInfo.
                    page = body
                    successConsumer.accept(
                        body?.list,
                        body?.hasNext,
                        body?.pageNum
                    )
                }

                override fun onFailure(throwable: Throwable, hasNext: Boolean) {
                    // There is no fallback here. If page is null, for instance after searchRefresh
                    // cleared it, the error consumer receives a null page number.
                    errorConsumer.accept(throwable.message, hasNext, page?.pageNum)
                }
            })
    }

    /**
     * 搜索
     */
    fun search(
        searchWord: String,
        searchType: Int,
        empowerTypeList: ArrayList<String>?,
        successConsumer: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean?, Int?>,
        consumer3: ErrorConsumer<String, Boolean?, Int?>,
    ) {
        val builder = JsonRequests.JsonParamsBuilder()
        // The stored page is used whatever searchWord is passed; only searchRefresh resets it to
        // page 1.
        builder.put("pageNum", page?.nextPageNum ?: 1)
        builder.put("searchKey", searchWord)
        builder.put("searchType", searchType)
        builder.put("startTime", page?.startTime ?: 0L)
        // The key is added only when a list is given; a null list leaves it out of the body
        // entirely.
        empowerTypeList?.let {
            builder.put("empowerTypeList", empowerTypeList)
        }
        request(builder.build(), successConsumer, consumer3)
    }

    /**
     * 再次搜索
     */
    fun searchRefresh(
        searchWord: String,
        searchType: Int,
        empowerTypeList: ArrayList<String>?,
        successConsumer: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean?, Int?>,
        consumer3: ErrorConsumer<String, Boolean?, Int?>,
    ) {
        page = null
        val builder = JsonRequests.JsonParamsBuilder()
        builder.put("pageNum", 1)
        builder.put("searchKey", searchWord)
        builder.put("searchType", searchType)
        empowerTypeList?.let {
            builder.put("empowerTypeList", empowerTypeList)
        }
        request(builder.build(), successConsumer, consumer3)
    }

}
