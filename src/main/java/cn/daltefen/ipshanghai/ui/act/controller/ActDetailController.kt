/*
 * Fetches one activity's detail and hands the body to the success callback, or the error to the
 * optional failure callback. The subscription adds itself to disposables when it starts, so it is
 * tracked before any result arrives.
 */
package cn.daltefen.ipshanghai.ui.act.controller

import api2.ActivityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.ui.controller.BaseController

class ActDetailController : BaseController() {

    fun loadDetail(
        activityId: Long,
        success: SuccessCallback<ActivityDetailBody>,
        failure: SuccessCallback<Throwable>? = null,
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder().put("activityId", activityId).build()
        ActivityApi.fetchActivityDetail(requestBody).subscribe(object : ApiObserver<ActivityDetailBody>() {
            override fun onStart() {
                super.onStart()
                disposables.add(this)
            }

            // The body is nullable, so success may receive null.
            override fun onSuccess(body: ActivityDetailBody?) {
                success.accept(body)
            }

            override fun onFailure(throwable: Throwable, isCancel: Boolean) {
                failure?.accept(throwable)
            }
        })
    }
}
