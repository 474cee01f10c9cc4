package cn.bratetia.android.logger

/**
 * The app's Logcat logger. Messages are tagged with the calling class, or with the tag set just
 * before through [LogPrinter.tag].
 */
object AppLogger {

    @JvmStatic
    val printer = LogPrinter()

    @JvmStatic
    fun log(message: String?) = printer.log(message)

    @JvmStatic
    fun warn(message: String?) = printer.warn(message)

    class LogPrinter : LogcatTree() {
        /** Tags the next message printed on this thread. */
        fun tag(tag: String?): LogPrinter {
            getExplicitTag().set(tag)
            return this
        }

        fun log(message: String?) = debug(message)
    }
}
