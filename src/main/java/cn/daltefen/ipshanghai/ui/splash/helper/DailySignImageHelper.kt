/*
 * Pre-downloads the splash images of future daily signs into a cache folder, with one file per
 * chosen image URL. Setting signInfo clears isLoading, and loadFutureSigns starts a download pass
 * unless one is already marked as running. Each pass picks the big, mid or small boot image by the
 * screen's aspect bucket and skips signs that have no such image. It downloads through Glide on
 * the IO dispatcher, and only when no cached file exists for that URL.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.FileSizes
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.glide.module.GlideHelper
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignInfoBody
import cn.daltefen.ipshanghai.utils.FileHelper

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 按屏幕高宽比选择开屏日签图：
 * 大于 2.16：bootImgBig
 * 不大于 1.77：bootImgSmall
 * 其余：bootImgMid
 */
object DailySignImageHelper {

    private val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
        LogUtils.error("coroutineExceptionHandler ,type :$throwable")
    }

    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler) }

    var cacheDir = File(FileHelper.cacheDirectory, "daily")

    /**
     * Set to true when a pass starts and cleared only by assigning signInfo, not when downloads
     * finish, so repeated loadFutureSigns calls without a new signInfo do nothing.
     */
    var isLoading = false
    var signInfo: DailySignInfoBody? = null
        set(value) {
            field = value
            isLoading = false
        }

    private fun selectBootImageUrl(body: DailySignBody?): String? {
        return when (screenDensityBucket()) {
            1 -> body?.bootImgBig
            2 -> body?.bootImgMid
            else -> body?.bootImgSmall
        }
    }

    private fun loadDailySign() {
        isLoading = true
        val futureSigns = signInfo?.dailySignFuture
        if (!futureSigns.isNullOrEmpty()) {
            val filterList = futureSigns.filter {
                val coverUrl = selectBootImageUrl(it)
                !coverUrl.isNullOrEmpty()
            }
            scope.launch {
                filterList.forEach { signBody ->
                    withContext(Dispatchers.IO) {
                        val coverUrl = selectBootImageUrl(signBody)
                        // The file name is the decimal hashCode of the URL, so a URL already
                        // cached is skipped on later passes.
                        val cacheFile = File(cacheDir, coverUrl.hashCode().toString())
                        if (!cacheFile.exists()) {
                            LogUtils.debug("loadDailySign, download \uff0c coverUrl:$coverUrl")
                            val target = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).asFile().load(coverUrl).submit()
                            // target.get() blocks until Glide finishes, which is why this runs
                            // inside the IO context; the signs are downloaded one after another.
                            FileSizes.copyFile(target.get(), cacheFile) { true }
                        }
                    }
                }
            }
        }
    }

    fun loadFutureSigns() {
        if (isLoading) {
            return
        }
        loadDailySign()
    }

    private fun screenDensityBucket(): Int {
        val widthPx = ScreenUtils2.getScreenWidth()
        val heightPx = ScreenUtils2.getScreenHeight()

        // Example: 1080x2400 gives 2.22, bucket 1 (big); 1080x1920 gives about 1.778, which is
        // just above 1.77, so bucket 2 (mid).
        val ratio = heightPx.toFloat() / widthPx

        return when {
            ratio > 2.16 -> 1
            ratio <= 1.77 -> 3
            else -> 2
        }
    }

}
