/*
 * Base for controllers that observe an Android Lifecycle. Passing a lifecycle registers the
 * controller, so ON_DESTROY disposes every RxJava subscription collected through addToDisposables.
 * Start and stop only log.
 */
package cn.daltefen.ipshanghai.ui.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.bratetia.android.utils.LogUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseController(lifecycle: Lifecycle? = null) : LifecycleObserver {

    init {
        lifecycle?.addObserver(this)
    }

    val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Returns the receiver so it can end a subscribe chain. After onDestroy, the disposed
     * CompositeDisposable disposes newly added items at once.
     */
    fun Disposable.addToDisposables() = this.apply {
        disposables.add(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        LogUtils.info("onDestroy")
        disposables.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        LogUtils.info("onStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
        LogUtils.info("onStop")
    }
}
