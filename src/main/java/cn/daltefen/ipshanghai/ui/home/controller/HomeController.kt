package cn.daltefen.ipshanghai.ui.home.controller

import androidx.lifecycle.Lifecycle
import api2.HomeApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import callback.ErrorConsumer
import callback.LoadResultConsumer
import callback.ResultConsumer5
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.ui.controller.BaseController

/**
 * The home feed (home/index): the top banners, the key points and the paged feed.
 */
class HomeController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    private var page: PageBody<WaterfallFlowCardBody>? = null

    /**
     * The first page: top list, key points, feed, whether more follow, the page number (1) and
     * the pop-up ad's URL. A failure reports its message, whether it was the network's, and the
     * last page loaded.
     */
    fun refresh(
        loaded: LoadResultConsumer<ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, Boolean?, Int?, AdUrlBody?>,
        error: ErrorConsumer<String?, Boolean?, Int?>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder().put("pageNum", 1).build()
        HomeApi.fetchHome(requestBody).subscribeWith(object : ApiObserver<ResponseHomeBody>() {
            override fun onSuccess(result: ResponseHomeBody?) {
                page = result?.pageInfo
                loaded.accept(
                    result?.topList,
                    result?.keyPointList,
                    result?.pageInfo?.list,
                    result?.pageInfo?.hasNext,
                    result?.pageInfo?.pageNum ?: 1,
                    result?.adInfo
                )
            }

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                error.accept(e.message, isNetWorkError, page?.pageNum ?: 1)
            }
        }).addToDisposables()
    }

    /** The next page of the feed, from the time the first page was taken at. */
    fun loadMore(
        updated: ResultConsumer5<ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, Boolean?, Int?>,
        error: ErrorConsumer<String?, Boolean?, Int?>
    ) {
        val current = page
        if (current == null || !current.hasNext) {
            error.accept(null, false, current?.pageNum ?: 1)
            return
        }
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("pageNum", current.nextPageNum)
            .put("startTime", current.startTime)
            .build()
        HomeApi.fetchHome(requestBody).subscribeWith(object : ApiObserver<ResponseHomeBody>() {
            override fun onSuccess(result: ResponseHomeBody?) {
                page = result?.pageInfo
                updated.accept(
                    null, null,
                    result?.pageInfo?.list,
                    result?.pageInfo?.hasNext,
                    result?.pageInfo?.pageNum
                )
            }

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                error.accept(e.message, isNetWorkError, current.pageNum)
            }
        }).addToDisposables()
    }
}
