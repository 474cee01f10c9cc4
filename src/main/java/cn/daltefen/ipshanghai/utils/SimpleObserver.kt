package cn.daltefen.ipshanghai.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Implements every Observer callback as empty, so subclasses override only what they need. Errors
 * are ignored unless onError is overridden.
 */
abstract class SimpleObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        // no-op
    }

    override fun onNext(body: T) {
        // no-op
    }

    override fun onError(e: Throwable) {
        // no-op
    }

    override fun onComplete() {
        // no-op
    }
}
