/*
 * CrashLogger installs one object as the process-wide default uncaught exception handler and keeps
 * the handler that was set before it so it can pass crashes on. When a crash arrives, the
 * registered listeners run first, then app version and `Build` fields are merged into `extraInfo`,
 * then `writeCrashLog` writes a timestamped file into a subfolder of the download directory. Once
 * that file is opened, the `finally` block sleeps and then kills the process, so the previous
 * handler runs only when writing is skipped. `install` creates the single instance, and
 * `requireInstance` throws until it has been called.
 */
package cn.bratetia.android.logger

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.collection.ArrayMap
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.lang.Thread.UncaughtExceptionHandler
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * 崩溃拦截处理器
 *
 * 当程序发现未被捕获的异常时，系统将会存在一个名字为Thread.getDefaultUncaughtExceptionHandler的实例
 * 并且调用其中的uncaughtException方法，我们能够通过Thread.setDefaultUncaughtExceptionHandler来重新设置
 * 为我们自己的捕捉类。所以，CrashLogger 类实现了 Thread.UncaughtExceptionHandler 接口，并将它的对象作为
 * 程序全局的未捕获类处理。
 *
 * 然后，在 uncaughtException 函数中，采集足够的信息，并将错误写入外置存储的日志文件中，
 * 方便定位问题，并且修复问题。
 */
class CrashLogger private constructor(
    private val context: Context,
    private val restartDelay: Long,
    extraInfo: ArrayMap<String, String>?
) : UncaughtExceptionHandler {

    /**
     * 崩溃日志监听器
     */
    interface CrashListener {
        /**
         * Each listener gets the crashing thread and throwable before the log is written; an
         * Exception thrown by one listener is printed, and the remaining listeners still run.
         */
        fun onUncaughtException(
            t: Thread?,
            e: Throwable?
        )
    }

    /**
     * The caller's map is copied into this one, so later changes to it have no effect; at crash
     * time `collectDeviceInfo` overwrites keys such as versionName or MODEL, replacing any caller
     * entry with the same name.
     */
    private val extraInfo = ArrayMap<String, String>()
    /**
     * The cast needs a previous default handler to exist; with none, construction throws before
     * this instance is registered.
     */
    private val defaultHandler: UncaughtExceptionHandler
    /**
     * Listeners are called in insertion order, and the same listener may be added more than once.
     */
    private val listeners = ArrayList<CrashListener>()

    init {
        /* 只能是 Application 的 Context 对象 */
        if (context !is Application) {
            // Only an Application is accepted, so the context kept by the static instance lives as
            // long as the process.
            throw IllegalArgumentException("context is must android.app.Application")
        } else {
            /* 当前默认的uncaughtException的处理方法 */
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler() as UncaughtExceptionHandler
            /* 将当前实例设为系统默认的异常处理器 */
            Thread.setDefaultUncaughtExceptionHandler(this)
            /* 额外需要记录的信息 */
            extraInfo?.apply {
                for ((key, value) in this) {
                    this@CrashLogger.extraInfo[key] = value
                }
            }
            println("Crash Handler Initialized :$tag ")
        }
    }

    /**
     * 将信息写入日志文件中，随后结束进程
     */
    private fun writeCrashLog(
        error: Throwable
    ) {
        // When storage is not mounted, nothing is written and `uncaughtException` continues to the
        // previous handler.
        if (!PermissionUtils.isExternalStorageMounted()) {
            println("$tag ,dump, Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()")
        } else {
            //写入外置存储中
            val hasPermissionRead = PermissionUtils.hasPermission(
                context,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val hasPermissionWrite = PermissionUtils.hasPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Both permissions must be granted; otherwise writing is skipped and the previous
            // handler runs.
            if (hasPermissionRead && hasPermissionWrite) {
                val dirName = PermissionUtils.getAppDirName(context)
                val step: String = File.separator
                val database = PermissionUtils.getDownloadDirectory()
                // A null download directory also skips writing without any message.
                if (database != null) {
                    val dir = File(database.absolutePath + step + dirName)
                    println(
                        "$tag ,dump, ${dir.absolutePath}"
                    )
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // The file name has millisecond precision, so two crashes share a name only
                    // within the same millisecond, and the non-append writer would then overwrite
                    // the earlier file.
                    val dateFormat = SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS", Locale.CHINESE)
                    val date = dateFormat.format(Date(System.currentTimeMillis()))
                    val fileName = "$date.log"
                    val file = File("${dir.absolutePath}$step$fileName")
                    if (!file.exists() && !file.isDirectory) {
                        file.createNewFile()
                    }
                    var writer: PrintWriter? = null
                    try {
                        writer = PrintWriter(
                            FileWriter(
                                file,//文件
                                false //是否续写
                            )
                        )
                        //设备信息写入
                        writer.write(buildExtraInfoText())
                        // `printStackTrace` already prints the "Caused by" chain, and this loop
                        // then prints each cause again as its own trace.
                        error.apply {
                            //错误堆栈写入
                            this.printStackTrace(writer)
                            var cause: Throwable? = this.cause
                            while (null != cause) {
                                cause.printStackTrace(writer)
                                cause = cause.cause
                            }
                        }
                    } catch (e: IOException) {
                        // An IOException while writing is only printed; the `finally` block still
                        // runs.
                        e.printStackTrace()
                    } finally {
                        // After the writer is closed, the thread sleeps `restartDelay`
                        // milliseconds, and a failure while sleeping is ignored before the process
                        // is killed.
                        writer?.close()
                        try {
                            Thread.sleep(restartDelay)
                        } catch (e2: Throwable) {
                        }
                        // `killProcess` is followed by `exitProcess`, so the previous handler is
                        // never reached on this path.
                        Process.killProcess(Process.myPid())
                        exitProcess(0)
                    }
                }
            } else {
                println("$tag ,dump, Manifest.permission.PERMISSION_DENIED")
            }
        }
    }

    /**
     * 添加一个捕捉监听
     */
    fun addListener(listener: CrashListener) {
        listeners.add(listener)
    }

    /**
     * 移除一个捕捉监听
     */
    fun removeListener(listener: CrashListener) {
        // Matching uses equality, so every duplicate registration of the listener is removed.
        listeners.removeAll { it == listener }
    }

    /**
     * 基本配置信息输出字符串
     */
    private fun buildExtraInfoText(): String {
        // Each entry becomes one "key=value" line, for example "versionCode=12\n", in ArrayMap's
        // iteration order.
        val buffer = StringBuffer()
        extraInfo.run {
            for ((key, value) in this) {
                buffer.append(key)
                buffer.append("=")
                buffer.append(value)
                buffer.append("\n")
            }
        }
        return buffer.toString()
    }

    /**
     * 收集设备信息
     */
    private fun collectDeviceInfo() {
        try {
            //获取PackageManager实例
            val packageManager = context.packageManager
            //获取应用信息（此处为本应用）
            val packageInfo = packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
            // On Android P and later, `longVersionCode` is used; older releases use the int
            // `versionCode`.
            packageInfo?.run {
                extraInfo["versionName"] = versionName ?: ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    extraInfo["versionCode"] = longVersionCode.toString()
                } else {
                    extraInfo["versionCode"] = versionCode.toString()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Every declared field of `Build` is read through reflection, with the field name as the
        // key; a field whose read throws is printed and skipped.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                val key = field.name
                /* get 方法内的值是静态的,所以默认值填 null 也行 */
                val value = field.get(null)
                extraInfo[key] = value?.toString() ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 当 UncaughtException 发生时会转入该重写的方法来处理
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        println("$tag, method.name-> uncaughtException} ")
        for (now in listeners) {
            try {
                now.onUncaughtException(thread, throwable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Listeners run before info collection and writing because `writeCrashLog` may end the
        // process.
        collectDeviceInfo()
        writeCrashLog(throwable)
        // This line is reached only when `writeCrashLog` returned without writing a log.
        defaultHandler.uncaughtException(thread, throwable)
    }


    companion object {
        private val tag = CrashLogger::class.simpleName

        /**
         * The static reference keeps the Application context for the life of the process.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: CrashLogger? = null

        /**
         * 获取已安装的实例，未安装时抛出异常
         */
        @JvmStatic
        fun requireInstance(): CrashLogger {
            if (null == instance) {
                throw IllegalStateException("you must register $tag")
            }
            return instance!!
        }

        /**
         * 不会创建两个以上对象
         */
        @JvmStatic
        fun install(
            context: Context,
            restartDelay: Long,
            extraInfo: ArrayMap<String, String>?
        ): CrashLogger {
            // This fast path skips the lock once an instance exists, and `@Volatile` makes that
            // instance visible to other threads.
            instance?.apply {
                return this
            }
            /* 只有在第一次实例化时对象被创建 */
            synchronized(this) {
                /* 保证以最终实际状态为准，在实例为 null 时判定 */
                return instance ?: CrashLogger(context, restartDelay, extraInfo).also {
                    instance = it
                }
            }
        }
    }
}
