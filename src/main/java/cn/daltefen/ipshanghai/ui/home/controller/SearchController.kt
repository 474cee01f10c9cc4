/*
 * Loads the first page of the discover tab and hands its channels, cards and daily card to one
 * callback, or a failure's message and network flag to another; the request joins the controller's
 * disposables.
 */
package cn.daltefen.ipshanghai.ui.home.controller

import api2.CommunityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import callback.ErrorConsumer
import callback.ResultCallback
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.ui.controller.BaseController

/**
 * The discover tab (discover/index): its channels, its cards and today's daily card.
 */
class SearchController : BaseController() {

    fun loadSearchData(
        loaded: ErrorConsumer<ArrayList<ChannelBody>, ArrayList<WaterfallFlowCardBody>, DailySignBody>,
        error: ResultCallback<String, Boolean>
    ) {
        // Only page 1 is requested, and no page state is kept for a next page.
        val requestBody = JsonRequests.JsonParamsBuilder().put("pageNum", 1).build()
        CommunityApi.fetchDiscover(requestBody).subscribeWith(object : ApiObserver<ResponseDiscoverBody>() {
            override fun onSuccess(result: ResponseDiscoverBody?) {
                // Each part is null when the response or its page info is missing.
                loaded.accept(result?.channels, result?.pageInfo?.list, result?.dailySign)
            }

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                error.accept(e.message, isNetWorkError)
            }
        }).addToDisposables()
    }
}
