/*
 * Fetches paged waterfall cards for a channel from two endpoints, activities and categories, and
 * passes the results or errors to consumers the caller supplies. Each load builds a JSON request
 * body and subscribes a callback to the CommunityApi call. On success the callback stores the
 * returned pageInfo in the single page field and then invokes the result consumer. The next-page
 * methods read that field for pageNum and startTime, so a first-page load must complete before
 * later pages are requested. Both endpoints write the same field.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import api2.CommunityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import okhttp3.RequestBody
import callback.ErrorConsumer
import callback.ResultConsumer

/**
 * 分类集合列表控制器
 *
 */
class CategoryCollectionController : BaseController() {

    /**
     * Page info from the last successful response, or null before any success or when the response
     * had none. It drives the next-page parameters, hasItems, hasNextPage and the page number
     * given in error reports.
     */
    private var page: PageBody<WaterfallFlowCardBody>? = null

    /**
     * 获取活动集合下一页数据
     */
    fun loadNextActivityPage(
        channelId: Long?,
        consumer4: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
        consumer3: ErrorConsumer<String?, Boolean, Int>,
    ) {
        // The last put inside run is what gets built, so this chain relies on put returning the
        // builder. With no earlier page, pageNum is 1 and startTime is 0L. After a page with
        // nextPageNum 3, it asks for page 3 with that page's startTime.
        JsonRequests.JsonParamsBuilder()
            .run {
                // A null channelId is left out of the request instead of being sent as null.
                channelId?.let {
                    put("channelId", it)
                }
                put("pageNum", page?.nextPageNum ?: 1)
                put("startTime", page?.startTime ?: 0L)
            }
            .let {
                it.build()
            }
            .let {
                fetchActivityPage(it, consumer4, consumer3)
            }
    }

    /**
     * 获取活动集合第一页数据
     */
    fun loadFirstActivityPage(
        channelId: Long?,
        consumer4: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
        consumer3: ErrorConsumer<String?, Boolean, Int>
    ) {
        // Always requests page 1 and sends no startTime. The stored page is not cleared here; it
        // is only replaced when the response arrives.
        JsonRequests.JsonParamsBuilder()
            .apply {
                channelId?.let {
                    put("channelId", it)
                }
            }
            .let {
                it.put("pageNum", 1)
            }
            .let {
                it.build()
            }
            .let {
                fetchActivityPage(it, consumer4, consumer3)
            }
    }

    /**
     * 分页加载活动集合
     *
     * @param requestBody RequestBody
     */
    private fun fetchActivityPage(
        requestBody: RequestBody,
        consumer4: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
        consumer3: ErrorConsumer<String?, Boolean, Int>
    ) {
        // The callback receives this controller so that on success it can replace page.
        CommunityApi.fetchActivities(requestBody)
            .subscribe(
                ActivityResponseCallback(
                    consumer3,
                    this@CategoryCollectionController,
                    consumer4
                )
            )
    }


    /**
     * 获取栏目下一页数据
     */
    fun loadNextCategoryPage(
        channelId: Long?,
        consumer4: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
        consumer3: ErrorConsumer<String?, Boolean, Int>,
    ) {
        // Same parameters as the activity next-page path, read from the same shared page field.
        JsonRequests.JsonParamsBuilder()
            .run {
                channelId?.let {
                    put("channelId", it)
                }
                put("pageNum", page?.nextPageNum ?: 1)
                put("startTime", page?.startTime ?: 0L)
            }
            .let {
                it.build()
            }
            .let {
                fetchCategoryPage(it, consumer4, consumer3)
            }
    }

    /**
     * 获取栏目第一页数据
     */
    fun loadFirstCategoryPage(
        channelId: Long?,
        consumer4: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
        consumer3: ErrorConsumer<String?, Boolean, Int>,
    ) {
        JsonRequests.JsonParamsBuilder()
            .apply {
                channelId?.let {
                    put("channelId", it)
                }
            }
            .let {
                it.put("pageNum", 1)
            }
            .let {
                it.build()
            }
            .let {
                fetchCategoryPage(it, consumer4, consumer3)
            }
    }

    /**
     * 分页加载栏目
     *
     * @param requestBody RequestBody
     */
    private fun fetchCategoryPage(
        requestBody: RequestBody,
        consumer4: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
        consumer3: ErrorConsumer<String?, Boolean, Int>,
    ) {
        // Same flow as fetchActivityPage, but the response is parsed as ResponseCategoryBody.
        CommunityApi.fetchCategories(requestBody)
            .subscribe(
                CategoryResponseCallback(
                    consumer3,
                    this@CategoryCollectionController,
                    consumer4
                )
            )
    }

    /**
     * 集合列表中是否还有数据
     * @return Boolean
     */
    fun hasItems(): Boolean {
        // True only when the last stored page has a non-empty list. A null page or a null list
        // counts as empty.
        val list = page?.list
        return !list.isNullOrEmpty()
    }

    /**
     * 是否有下一页
     */
    fun hasNextPage(): Boolean {
        // Needs hasNext true and a positive nextPageNum. A missing nextPageNum counts as 0, so
        // hasNext true with a null nextPageNum gives false.
        return page?.hasNext == true && (page?.nextPageNum ?: 0) > 0
    }

    /**
     * 活动集合列表回调
     *
     */
    private class ActivityResponseCallback(
        private val errorConsumer: ErrorConsumer<String?, Boolean, Int>,
        private val controller: CategoryCollectionController,
        private val resultConsumer: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
    ) : ApiObserver<ResponseActivityBody>() {

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            // Passes on the message and flag together with the last successful page number, or 1
            // if there is none. page is left unchanged, so a retry sends the same parameters.
            errorConsumer.invoke(throwable.message, flag, controller.page?.pageNum ?: 1)
        }

        override fun onSuccess(body: ResponseActivityBody?) {
            // page is stored before the consumer is called, so the consumer already sees the
            // updated hasItems and hasNextPage. A null body sets page to null, and the next load
            // then starts again at page 1 with startTime 0L.
            controller.page = body?.pageInfo
            resultConsumer.invoke(
                body?.channelInfo,
                body?.pageInfo?.list,
                body?.pageInfo?.pageNum,
                body?.pageInfo?.hasNext
            )
        }
    }

    /**
     * 栏目列表回调
     *
     */
    private class CategoryResponseCallback(
        private val errorConsumer: ErrorConsumer<String?, Boolean, Int>,
        private val controller: CategoryCollectionController,
        private val resultConsumer: ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?>,
    ) : ApiObserver<ResponseCategoryBody>() {

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            errorConsumer.invoke(throwable.message, flag, controller.page?.pageNum ?: 1)
        }

        override fun onSuccess(body: ResponseCategoryBody?) {
            // Same handling as the activity callback: page is replaced first, then the consumer is
            // notified.
            controller.page = body?.pageInfo
            resultConsumer.invoke(
                body?.channelInfo,
                body?.pageInfo?.list,
                body?.pageInfo?.pageNum,
                body?.pageInfo?.hasNext
            )
        }
    }

}
