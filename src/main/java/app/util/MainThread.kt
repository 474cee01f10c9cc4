/*
 * Offers one shared main-looper Handler plus helpers that either run work inline or post it onto
 * the main thread.
 */
package app.util

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

fun mainHandler(): Handler {
    return mainHandler
}

fun isOnMainThread(): Boolean {
    // A match of either the current looper or the current thread with the main one counts as the
    // main thread.
    return Looper.getMainLooper() === Looper.myLooper()
            || Looper.getMainLooper().getThread() === Thread.currentThread()
}

fun Any.runOnMainThread(runnable: Runnable) {
    // Runs inline on the main thread; from any other thread it posts, so the call returns before
    // the runnable runs.
    if (isOnMainThread()) {
        runnable.run()
    } else
        mainHandler.post(runnable)
}

/** The same, called with the caller as the first argument. */
@JvmName("runOnMainThreadOf")
fun runOnMainThread(caller: Any, runnable: Runnable) = caller.runOnMainThread(runnable)

/**
 * Always posts, even from the main thread, and ignores its receiver; the result is the Handler's,
 * false when the post was not queued.
 */
fun Any.postDelayed(runnable: Runnable, delayMillis: Long = 0): Boolean {
    return mainHandler.postDelayed(runnable, delayMillis)
}
