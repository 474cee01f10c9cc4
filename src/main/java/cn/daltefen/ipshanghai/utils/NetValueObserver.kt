/*
 * Adds app-wide handling of API error codes to ApiObserver. For an ApiException, it clears the
 * stored login when the token has expired and then calls onBusinessError. Other throwables reach
 * only the parent's onError, which is also called after this handling.
 */
package cn.daltefen.ipshanghai.utils

import app.net.callback.ApiObserver
import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.utils.GsonUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.store.UserBodyDataStore

abstract class NetValueObserver<T : Any> : ApiObserver<T>() {

    abstract fun onBusinessError(code: Int, msg: String?)

    override fun onError(throwable: Throwable) {
        if (throwable is ApiException) {
            val code = throwable.code
            // Code 10304 clears the stored login by passing null; other codes are only logged.
            if (code == CODE_TOKEN_EXPIRED) {
                // 清理登录信息
                UserBodyDataStore.loginUpdate(null)
            }else{
                LogUtils.debug("NetValueObserver, onError, code: $code")
            }

            // For code 10305 the exception's data is sent as JSON text instead of the message.
            if (code == CODE_ERROR_DETAIL) {
                val msg = GsonUtils.toJson(throwable.data)
                onBusinessError(code, msg)
            } else {
                onBusinessError(code, throwable.message)
            }
        }
        super.onError(throwable)
    }

    companion object {
        const val CODE_TOKEN_EXPIRED = 10304
        const val CODE_ACCOUNT_BLOCKED = 10310
        const val CODE_ERROR_DETAIL = 10305
    }
}
