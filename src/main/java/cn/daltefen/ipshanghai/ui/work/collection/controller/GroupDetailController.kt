package cn.daltefen.ipshanghai.ui.work.collection.controller

import api2.ActivityApi
import app.request.JsonRequests
import callback.SuccessCallback
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.GroupDetailBody
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GroupDetailController {
    /**
     * Every request sends this same page size, whichever page is asked for.
     */
    private val pageSize = 10

    private fun requestGroupDetail(
        groupId: Long,
        pageNum: Int,
        success: SuccessCallback<GroupDetailBody>,
        error: SuccessCallback<Throwable>? = null
    ) {
        // The groupId, page number and page size form the JSON request parameters.
        JsonRequests.JsonParamsBuilder()
            .put("groupId", groupId)
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .build().let {
                // The response reaches the callbacks only through this observer, which passes
                // results to success and failures to the optional error callback.
                ActivityApi.fetchGroupDetail(it).subscribe(GroupDetailObserver(success, error))
            }
    }


    /**
     * 加载分组详情的指定页
     */
    fun loadPage(
        groupId: Long,
        pageNum: Int,
        success: SuccessCallback<GroupDetailBody>,
        error: SuccessCallback<Throwable>? = null
    ) {
        // pageNum is passed through unchanged, and loadFirstPage uses 1, so page numbers count
        // from 1.
        requestGroupDetail(groupId, pageNum, success, error)
    }

    /**
     * 加载分组详情第一页
     */
    fun loadFirstPage(
        groupId: Long,
        success: SuccessCallback<GroupDetailBody>,
        error: SuccessCallback<Throwable>? = null
    ) {
        requestGroupDetail(groupId, 1, success, error)
    }

    // 将分组详情请求结果转交给回调
    class GroupDetailObserver(
        private val success: SuccessCallback<GroupDetailBody>,
        private val error: SuccessCallback<Throwable>?
    ) : Observer<GroupDetailBody> {
        /**
         * The Disposable is not kept.
         */
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: GroupDetailBody) {
            // Each emitted body goes to success, so a stream that emits more than once calls it
            // more than once.
            success.accept(t)
        }

        override fun onError(e: Throwable) {
            // The error callback may be null, but the message is logged in either case.
            error?.accept(e)
            LogUtils.error(e.message)
        }

        override fun onComplete() {

        }
    }
}
