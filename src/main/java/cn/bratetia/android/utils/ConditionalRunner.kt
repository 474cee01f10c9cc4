/*
 * Holds one pending Runnable in a lazily created, process-wide singleton. execute stores the
 * runnable, then runs and clears it at once when the checker passes. Otherwise it leaves the
 * runnable stored and calls the applier, so a later runAndClear can finish the work.
 */
package cn.bratetia.android.utils

class ConditionalRunner {

    companion object {
        private val instanceHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ConditionalRunner()
        }

        fun getInstance() = instanceHolder.value
    }

    private var runnable: Runnable? = null

    fun clear() {
        runnable = null
    }

    fun getRunnable(): Runnable? {
        return runnable
    }

    fun runAndClear() {
        runnable?.run()
        clear()
    }

    fun execute(checker: Checker?, runnable: Runnable?, applier: Applier?) {
        this.runnable = runnable
        // A null checker counts as failing. An exception from check() propagates out of execute
        // with the runnable still stored.
        if (checker != null && checker.check()) {
            runAndClear()
        } else {
            applier?.apply()
        }
    }

    fun interface Applier {
        fun apply()
    }

    fun interface Checker {
        @Throws(Exception::class)
        fun check(): Boolean
    }

}
