/*
 * Fetches the unread message count once per call and passes it, or the failure's message and
 * whether the network caused it, to the caller's callbacks; the request joins the controller's
 * disposables.
 */
package cn.daltefen.ipshanghai.ui.home.controller

import api2.MessageApi
import app.net.callback.ApiObserver
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.ui.controller.BaseController

/**
 * The mine tab's unread message count (personal/redDotCount).
 */
class MineController : BaseController() {

    fun fetchUserId(count: SuccessCallback<Long>, error: ResultCallback<String, Boolean>) {
        MessageApi.getUnreadCount().subscribeWith(object : ApiObserver<Long>() {
            override fun onSuccess(result: Long?) {
                count.accept(result)
            }

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                error.accept(e.message, isNetWorkError)
            }
        }).addToDisposables()
    }
}
