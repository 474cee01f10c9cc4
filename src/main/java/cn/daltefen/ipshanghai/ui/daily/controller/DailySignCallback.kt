/*
 * Bridges a sign-in response to the caller. onSuccess hands the possibly null DailySignBody to
 * success, and onFailure passes the throwable to error, ignoring the interceptor flag.
 */
package cn.daltefen.ipshanghai.ui.daily.controller

import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.DailySignBody
import app.net.callback.ApiObserver

class DailySignCallback(
    private val success: SuccessCallback<DailySignBody>,
    private val error: SuccessCallback<Throwable>
) : ApiObserver<DailySignBody>() {
    override fun onSuccess(result: DailySignBody?) {
        success.accept(result)
    }

    override fun onFailure(throwable: Throwable, interceptor: Boolean) {
        error.accept(throwable)
    }
}
