/*
 * Closes a resource after a block runs and keeps the block's exception as the primary one.
 */
package resource

import kotlin.SinceKotlin

@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) {
    if (this == null) return
    if (cause == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            // The original failure stays the one thrown, and the close failure is attached to it
            // as suppressed.
            cause.addSuppressed(closeException)
        }
    }
}

@SinceKotlin("1.2")
inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Recorded so that finally can tell success from failure.
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}
