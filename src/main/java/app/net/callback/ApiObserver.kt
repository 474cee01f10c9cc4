/*
 * Adapts RxJava's DisposableObserver into success, failure and completion callbacks. onStart runs
 * onSubscribe before any item, and each item goes to onSuccess. Errors are converted by
 * ApiException.fromThrowable before onFailure, and completion calls complete.
 */
package app.net.callback

import cn.bratetia.android.net.response.ApiException
import io.reactivex.observers.DisposableObserver

abstract class ApiObserver<T> : DisposableObserver<T>() {
    override fun onComplete() {
        complete()
    }

    override fun onError(throwable: Throwable) {
        // The flag is true only when the original throwable is already an ApiException.
        onFailure(ApiException.fromThrowable(throwable), throwable is ApiException)
    }

    override fun onNext(body: T & Any) {
        onSuccess(body)
    }

    open fun complete() {}

    /**
     * Called once this observer is subscribed, before any item.
     */
    open fun onSubscribe() {}

    override fun onStart() {
        onSubscribe()
    }

    abstract fun onSuccess(result: T?)

    abstract fun onFailure(e: Throwable, isNetWorkError: Boolean)
}
