/*
 * Writes log lines to Android logcat, deriving a tag from the calling class when no explicit tag
 * is set. getTag walks a fresh stack trace past the logger's own classes, and
 * createStackElementTag trims that frame's class name. log splits long messages into pieces logcat
 * can hold, using Log.wtf for ASSERT and Log.println otherwise.
 */
package cn.bratetia.android.logger

import android.util.Log
import java.util.regex.Pattern
import kotlin.math.min

/**
 * 控制台日志记录仪的基类，日志打印到控制台输出
 *
 * 日志的打印由Android[Log]实现
 */
open class LogcatTree : AbstractLogger() {

    /**
     * 将栈帧元素转换为日志标签：取类的简单名称，并去掉匿名类的 `$数字` 后缀
     * @param element 栈帧元素
     * @return 提取的标签
     */
    protected open fun createStackElementTag(element: StackTraceElement): String? {
        // Keeps only the simple name and strips trailing $N groups: a.b.Foo$1$2 becomes Foo, while
        // a.b.Foo$Inner$1 becomes Foo$Inner.
        var tag = element.className.substringAfterLast('.')
        val matcher = ANONYMOUS_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        return tag
    }

    override fun getTag(): String? {
        // 找到第一个没有被排除的栈帧元素，将其作为Log的TAG
        return super.getTag() ?: Throwable().stackTrace.first { it.className !in ignoredClassNames }.let {
            createStackElementTag(it)
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Messages under 4000 characters go out in a single call.
        if (message.length < MAX_MESSAGE_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        // Each pass handles one line: it is cut into pieces of at most 4000 characters up to the
        // next newline, then i++ steps over that newline. A 9000-character line is written as
        // pieces of 4000, 4000 and 1000.
        while (i < length) {
            var newline = message.indexOf('\n', i)
            // The last line has no trailing newline, so the end of the message is used as its
            // boundary.
            newline = if (newline != -1) newline else length
            do {
                val end = min(newline, i + MAX_MESSAGE_LENGTH)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }

    companion object {
        private const val MAX_TAG_LENGTH = 23
        /**
         * This is the upper bound per logcat write, used both as the single-call threshold and as
         * the piece size.
         */
        private const val MAX_MESSAGE_LENGTH = 4000
        /**
         * Matches one or more $digits groups at the very end of a name.
         */
        private val ANONYMOUS_CLASS_PATTERN = Pattern.compile("(\\$\\d+)+$")
    }

    /**
     * Lists the classes whose frames are skipped when looking for the caller: the logger's base
     * classes and the AppLogger entry points.
     */
    private val ignoredClassNames: List<String> =
        listOf(
            AppLogger::class.java.name,
            AbstractLogger::class.java.name,
            LogcatTree::class.java.name,
            AppLogger.LogPrinter::class.java.name
        )
}
