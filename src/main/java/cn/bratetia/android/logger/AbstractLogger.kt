/*
 * Defines the logging front end that subclasses complete by implementing log. Every level method
 * and logAt funnels into logInternal, which fetches the tag and asks isLoggable. It then builds
 * the final text from the message, format args and stack trace, and hands it to log. A per-thread
 * explicit tag, reachable through getExplicitTag, overrides tag lookup for exactly one call.
 */
package cn.bratetia.android.logger

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 抽象的日志记录仪，用于实现其抽象方法[log]将日志展示出来
 *
 * 这里应该注意，通过打印日志代码的调用位置获取到的[StackTraceElement.className]值对应着Java的全限定符，即类的全名,例如：`cn.bratetia.android.logger.LoggerTest`
 *
 */
abstract class AbstractLogger {

    /**
     * Holds a tag for the next log call on the current thread only.
     */
    private val explicitTag = ThreadLocal<String?>()

    /**
     * Gets the tag name for the current logger call.
     */
    open fun getTag(): String? {
        // Removing the tag after reading makes it one-shot: a second call on the same thread gets
        // null here and falls back to the subclass's lookup.
        val tag = explicitTag.get()
        if (tag != null) {
            explicitTag.remove()
        }
        return tag
    }

    /**
     * Hook for subclasses to filter by tag and priority; the base lets everything through.
     */
    protected open fun isLoggable(tag: String?, priority: Int): Boolean {
        return true
    }

    /**
     * 由子类实现，完成日志的打印
     * @param priority 日志优先级
     * @param tag 日志标签
     * @param message 日志消息
     * @param t 异常
     */
    protected abstract fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    )

    /**
     * Each level has three overloads: throwable only, message with args, or both. All of them pass
     * the matching android.util.Log priority to logInternal.
     */
    open fun wtf(t: Throwable?) {
        logInternal(Log.ASSERT, t, null)
    }

    open fun wtf(message: String?, vararg args: Any?) {
        logInternal(Log.ASSERT, null, message, *args)
    }

    open fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.ASSERT, t, message, *args)
    }

    open fun verbose(message: String?, vararg args: Any?) {
        logInternal(Log.VERBOSE, null, message, *args)
    }

    open fun verbose(t: Throwable?) {
        logInternal(Log.VERBOSE, t, null)
    }

    open fun verbose(t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.VERBOSE, t, message, *args)
    }

    open fun debug(message: String?, vararg args: Any?) {
        logInternal(Log.DEBUG, null, message, *args)
    }

    open fun debug(t: Throwable?) {
        logInternal(Log.DEBUG, t, null)
    }

    open fun debug(t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.DEBUG, t, message, *args)
    }

    open fun info(message: String?, vararg args: Any?) {
        logInternal(Log.INFO, null, message, *args)
    }

    open fun info(t: Throwable?) {
        logInternal(Log.INFO, t, null)
    }

    open fun info(t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.INFO, t, message, *args)
    }

    open fun warn(message: String?, vararg args: Any?) {
        logInternal(Log.WARN, null, message, *args)
    }

    open fun warn(t: Throwable?) {
        logInternal(Log.WARN, t, null)
    }

    open fun warn(t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.WARN, t, message, *args)
    }

    open fun error(message: String?, vararg args: Any?) {
        logInternal(Log.ERROR, null, message, *args)
    }

    open fun error(t: Throwable?) {
        logInternal(Log.ERROR, t, null)
    }

    open fun error(t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.ERROR, t, message, *args)
    }

    /**
     * Works like the level methods, but the caller chooses the priority, which reaches isLoggable
     * and log unchanged.
     */
    open fun logAt(priority: Int, message: String?, vararg args: Any?) {
        logInternal(priority, null, message, *args)
    }

    open fun logAt(priority: Int, t: Throwable?) {
        logInternal(priority, t, null)
    }

    open fun logAt(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(priority, t, message, *args)
    }

    private fun logInternal(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // The tag is read before the isLoggable check, so an explicit tag is consumed even when
        // the message is then dropped.
        val tag = getTag()
        if (!isLoggable(tag, priority)) {
            return
        }
        var msg = message
        // A null or empty message with a throwable logs the stack trace alone, and any args are
        // ignored in that case.
        if (msg.isNullOrEmpty()) {
            if (t == null) {
                return  // Swallow message if it's null and there's no throwable.
            }
            msg = stackTraceToString(t)
        } else {
            // Formatting happens only when args are given, so a message containing a bare % is
            // logged as-is when called without args.
            if (args.isNotEmpty()) {
                msg = formatMessage(msg, args)
            }
            if (t != null) {
                // With both a message and a throwable, the result is the formatted text, a
                // newline, then the trace.
                msg += "\n" + stackTraceToString(t)
            }
        }
        // log receives t as well, while msg already holds its trace whenever t is set.
        log(priority, tag, msg,t)
    }

    /**
     * 将异常栈输出成字符串
     * @param t 异常
     * @return 异常栈的字符串表现形式
     */
    private fun stackTraceToString(t: Throwable): String {
        // printStackTrace writes into the StringWriter through the PrintWriter. The flush ensures
        // all of it is in sw before it is read.
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * 将消息和参数格式化成字符串
     * 如果没有参数则不进行格式化
     */
    protected open fun formatMessage(message: String, args: Array<out Any?>): String {
        // Uses the default locale. A pattern whose specifiers do not fit args makes String.format
        // throw here.
        return String.format(message, *args)
    }

    /**
     * Exposes the ThreadLocal so callers can set the one-shot tag for their next log call on this
     * thread.
     */
    fun getExplicitTag() = explicitTag
}
