/*
 * Sends follow and unfollow requests for a user given by id and type, building both requests from
 * the same two parameters. Each observer adds itself to the inherited disposables on subscribe.
 * The two methods differ in the observer class they use and in their error callback. follow
 * reports the cancelled flag with the throwable, while unfollow reports only the throwable.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import api2.MaterialApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.NetValueObserver
import callback.ResultCallback
import callback.SuccessCallback

/**
 * Unlike the other controllers, this one takes no Lifecycle and calls the BaseController
 * constructor with no arguments.
 */
class FollowController : BaseController() {

    fun follow(
        followUserId: Long,
        followType: Int,
        success: SuccessCallback<Any>,
        error: ResultCallback<Throwable, Boolean>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("followUserId", followUserId)
            .put("followUserType", followType)
            .build()
        MaterialApi.addMaterial(requestBody)
            .subscribe(object : ApiObserver<Any>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {
                    // Passing cancelled along lets the caller tell a cancelled request from a
                    // failed one.
                    error.accept(throwable, cancelled)
                }

                override fun onSuccess(result: Any?) {
                    success.accept(result)
                }
            })
    }

    fun unfollow(
        followUserId: Long,
        followType: Int,
        success: SuccessCallback<Any>,
        error: SuccessCallback<Throwable>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("followUserId", followUserId)
            .put("followUserType", followType)
            .build()
        MaterialApi.removeMaterial(requestBody)
            .subscribe(object : NetValueObserver<Any>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {
                    error.accept(throwable)
                }

                override fun onSuccess(result: Any?) {
                    success.accept(result)
                }

                override fun onBusinessError(code: Int, message: String?) {
                }
            })
    }
}
