/*
 * Pages through the user's waterfall cards with HomeApi.fetchWaterfallPage and remembers the last
 * successful PageBody as the starting point for the next page. The first page requests pageNum 1
 * with pageSize 10 and no startTime. Later pages reuse the stored startTime and nextPageNum,
 * falling back to 0 and 1 when nothing has loaded yet. Three caller callbacks receive data, the
 * not-logged-in case and transport failures.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import api2.HomeApi
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.NetValueObserver
import callback.ErrorConsumer
import callback.SuccessCallback
import okhttp3.RequestBody
import app.request.JsonRequests

class MineDownloadsController : BaseController() {

    /**
     * Overwritten by each success, null included, so a null body makes the following loadNextPage
     * restart at page 1 with startTime 0.
     */
    private var page: PageBody<WaterfallFlowCardBody>? = null

    /**
     * 分页获取内容
     */
    private fun fetchPage(
        params: RequestBody,
        loginCallback: SuccessCallback<String>,
        errorCallback: ErrorConsumer<String, Boolean, Int>,
        successCallback: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean, Int>
    ) {
        HomeApi.fetchWaterfallPage(params).subscribe(object : NetValueObserver<PageBody<WaterfallFlowCardBody>>() {
            override fun onSuccess(pp: PageBody<WaterfallFlowCardBody>?) {
                page = pp
                // A null body still calls back, with a null list, a null hasNext and page number
                // 1.
                successCallback.accept(pp?.list, pp?.hasNext, pp?.pageNum ?: 1)
            }

            override fun onBusinessError(code: Int, msg: String?) {
                when (code) {
                    //用户未登陆
                    10304 -> {
                        // This is the only business code that is acted on; every other code falls
                        // through silently, without calling any callback.
                        loginCallback.accept("用户尚未登录")
                    }

                    else -> {

                    }
                }
            }

            override fun onFailure(throwable: Throwable, needsRetry: Boolean) {
                // The page number passed is that of the last page that loaded, or 1 before any
                // success, not the page that just failed.
                errorCallback.accept(throwable.message, needsRetry, page?.pageNum ?: 1)
            }
        })
    }

    /**
     * 加载下一页
     */
    fun loadNextPage(
        consumer1: SuccessCallback<String>,
        consumer3: ErrorConsumer<String, Boolean, Int>,
        successConsumer: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean, Int>
    ) {
        fetchPage(
            JsonRequests.JsonParamsBuilder().put("pageSize", 10)
                .put("startTime", page?.startTime ?: 0L)
                .put("pageNum", page?.nextPageNum ?: 1).build(),
            consumer1,
            consumer3,
            successConsumer
        )
    }

    /**
     * 加载第一页
     */
    fun loadFirstPage(
        consumer1: SuccessCallback<String>,
        consumer3: ErrorConsumer<String, Boolean, Int>,
        successConsumer: ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean, Int>
    ) {
        fetchPage(
            JsonRequests.JsonParamsBuilder().put("pageSize", 10).put("pageNum", 1).build(),
            consumer1, consumer3, successConsumer
        )
    }
}
