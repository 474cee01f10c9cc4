package cn.daltefen.paper.lib.mediapicker.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * RxJava helpers shared by the loaders: work off the main thread with results on it, errors
 * dropped, and a delayed action.
 */
object RxUtils {

    /** Subscribes on the IO scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T> commonTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> getIoScheduler(): ObservableTransformer<T, T> = commonTransformer()

    /** An error ends the stream quietly, as if it had completed. */
    @JvmStatic
    fun <T> ignoreErrorTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.onErrorResumeNext(Observable.empty())
    }

    /** Runs [action] on the main thread after [millis]; disposing cancels it. */
    @JvmStatic
    fun delay(millis: Long, action: () -> Unit): Disposable =
        Observable.timer(millis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { action() }
}
