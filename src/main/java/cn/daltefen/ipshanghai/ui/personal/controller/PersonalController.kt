/*
 * Loads a user's personal page from CommunityApi one page at a time and keeps the paging state
 * between calls. loadUser stores the userId and requests page 1 with startTime 0. Each successful
 * response replaces pageBody with its pageInfo, which loadNextPage and hasMore then read. loadUser
 * must have succeeded before loadNextPage is called, because loadNextPage dereferences pageBody
 * with !!.
 */
package cn.daltefen.ipshanghai.ui.personal.controller

import androidx.lifecycle.Lifecycle
import api2.CommunityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.SuccessCallback

class PersonalController(lifecycle: Lifecycle) :
    BaseController(lifecycle) {
    /**
     * Paging info from the latest successful response. It is null before the first success.
     */
    var pageBody: PageBody<WaterfallFlowCardBody>? = null
    var userId: Long = 0

    fun loadUser(userId: Long,success: SuccessCallback<PersonalBody>, error: SuccessCallback<Throwable>? = null){
        this.userId = userId
        loadPersonal(1,0,userId,success,error)
    }

    private fun loadPersonal(
        pageNum: Int,
        startTime: Long,
        userId: Long,
        success: SuccessCallback<PersonalBody>,
        error: SuccessCallback<Throwable>? = null
    ){
        val request = JsonRequests.JsonParamsBuilder()
            .put("pageNum", pageNum)
            .put("userId", userId)
            .put("startTime", startTime)
            .build()

        CommunityApi.fetchPersonal(request)
            .subscribe(object : ApiObserver<PersonalBody>() {
                override fun onSuccess(body: PersonalBody?) {
                    val pageInfo = body?.pageInfo
                    // When the body is null, pageInfo is null too. So a successful empty response
                    // clears the paging state, and hasMore then returns false.
                    this@PersonalController.pageBody = pageInfo
                    success.accept(body)
                }
                override fun onFailure(throwable: Throwable, isCancelled: Boolean) {
                    error?.accept(throwable)
                }
            })
    }

    fun loadNextPage(
        success: SuccessCallback<PersonalBody>,
        error: SuccessCallback<Throwable>? = null
    ) {
        // Reuses the userId stored by loadUser and always sends startTime 0, so only the page
        // number changes between requests.
        loadPersonal(pageBody!!.nextPageNum, 0, userId, success, error)
    }


    fun hasMore(): Boolean {
        // Both checks must pass. For example, hasNext true with nextPageNum 0 returns false, and
        // so does a null pageBody.
        return pageBody?.hasNext == true && (pageBody?.nextPageNum ?: 0) > 0
    }

}
