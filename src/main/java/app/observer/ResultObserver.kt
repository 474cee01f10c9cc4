/*
 * Adapts RxJava's three observer callbacks to onSuccess, onFailure and onDone. Every error is
 * converted to an ApiException before it reaches onFailure.
 */
package app.observer

import cn.bratetia.android.net.response.ApiException
import io.reactivex.observers.DisposableObserver

/**
 * [DisposableObserver.onComplete]与[onError]是互斥的，当[onError]回调
 * 时，[onComplete]方法是不会回调的。
 */
abstract class ResultObserver<T : Any> : DisposableObserver<T>() {
    /**
     * 操作完成
     */
    open fun onDone() {
    }

    override fun onComplete() {
        onDone()
    }

    override fun onError(e: Throwable) {
        // isServerError is true only when the stream's error already was an ApiException. Any
        // other throwable is passed on converted, with false.
        onFailure(ApiException.fromThrowable(e), e is ApiException)
    }

    override fun onNext(response: T) {
        onSuccess(response)
    }

    /**
     * 请求成功
     *
     * @param response 服务器返回的数据
     */
    abstract fun onSuccess(response: T?)

    /**
     * 请求失败
     *
     * @param e 异常信息
     */
    abstract fun onFailure(e: Throwable, isServerError: Boolean)

}
