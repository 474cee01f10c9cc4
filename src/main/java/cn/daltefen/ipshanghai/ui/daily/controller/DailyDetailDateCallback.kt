/*
 * Adapts ApiObserver to two plain callbacks. A success result, which may be null, goes to success,
 * and any failure throwable goes to error; the interceptor flag is ignored.
 */
package cn.daltefen.ipshanghai.ui.daily.controller

import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import app.net.callback.ApiObserver

class DailyDetailDateCallback(
    private val success: SuccessCallback<DailyDetailDateBody>,
    private val error: SuccessCallback<Throwable>
) : ApiObserver<DailyDetailDateBody>() {
    override fun onSuccess(result: DailyDetailDateBody?) {
        success.accept(result)
    }

    override fun onFailure(throwable: Throwable, interceptor: Boolean) {
        error.accept(throwable)
    }
}
