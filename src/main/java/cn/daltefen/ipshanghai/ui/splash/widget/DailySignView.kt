/*
 * Shows a daily-sign splash poster built from a DailySignBody. Assigning a body picks a cover size
 * from the screen's aspect ratio and loads that cover on the IO dispatcher, from a local cache or
 * through Glide. It then fills in the cover, up to three abstract lines and the date fields on the
 * main thread. The view stays invisible until that work ends, then reports onSignStart to the
 * SplashCallback, and any exception in the work goes to the callback's onError through the scope's
 * handler. Taps on the view and on the share image are passed to the same callback with the
 * current body.
 */
package cn.daltefen.ipshanghai.ui.splash.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.LayoutShareScreenDailySignBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.FileSizes as FileUtils
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.glide.module.GlideHelper
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.ui.splash.SplashCallback
import cn.daltefen.ipshanghai.ui.splash.helper.DailySignImageHelper
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.DigestUtils
import cn.daltefen.ipshanghai.utils.StringUtils
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailySignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SplashViewProvider {

    /**
     * Passes uncaught failures from the poster coroutine to the listener, such as a null cover
     * URL, an unparseable color string or a failed download.
     */
    private val exceptionHandler: CoroutineErrorHandler = CoroutineErrorHandler()

    /**
     * Created on first use. The SupervisorJob keeps the scope alive after one poster job fails, so
     * a later body can still launch.
     */
    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    }

    /**
     * Covers are stored here under the hash code of their URL.
     */
    private val cacheDir: File = DailySignImageHelper.cacheDir

    val binding: LayoutShareScreenDailySignBinding =
        LayoutShareScreenDailySignBinding.inflate(LayoutInflater.from(context), this, true)

    var sharePosterListener: SplashCallback? = null

    var dailySignBody: DailySignBody? = null
        set(value) {
            field = value
            // Assigning a body starts building the poster at once; assigning null stores null but
            // leaves the view's current content as it is.
            value?.run(::applyDailySignBody)
        }

    override fun getView(): View = this

    init {
        // isInvisible keeps the layout space while the content stays hidden until the poster is
        // ready.
        binding.root.isInvisible = true
        setOnClickListener { sharePosterListener?.onSignDone(dailySignBody) }
        // Expects dailySignBody to be set by the time the share image is tapped.
        binding.shareImage.setOnClickListener { sharePosterListener?.onSignSuccess(dailySignBody!!) }
    }

    /**
     * Picks the cover variant by the height-to-width ratio: 1080x2400 gives 2.22 (BIG), 1080x1920
     * gives about 1.78 (MIDDLE), and 1200x1920 gives 1.6 (SMALL).
     */
    private fun getCoverTypeForScreen(): Int {
        val screenWidth = ScreenUtils2.getScreenWidth()
        val screenHeight = ScreenUtils2.getScreenHeight()
        val ratio = screenHeight.toFloat() / screenWidth
        return when {
            ratio > 2.16 -> COVER_TYPE_BIG
            ratio <= 1.77 -> COVER_TYPE_SMALL
            else -> COVER_TYPE_MIDDLE
        }
    }

    private fun applyDailySignBody(body: DailySignBody) {
        generateScreenPoster(body)
    }

    private fun generateScreenPoster(body: DailySignBody) {
        val type = getCoverTypeForScreen()
        val coverUrl: String?
        val coverMd5: String?
        when (type) {
            COVER_TYPE_BIG -> {
                coverMd5 = body.bootImgBigMd5
                coverUrl = body.bootImgBig
            }

            COVER_TYPE_MIDDLE -> {
                coverMd5 = body.bootImgMidMd5
                coverUrl = body.bootImgMid
            }

            else -> {
                coverMd5 = body.bootImgSmallMd5
                coverUrl = body.bootImgSmall
            }
        }
        LogUtils.logDebug("generateScreenPoster ,type :" + type + " , coverUrl:" + coverUrl)
        // The URL and md5 are chosen on the caller's thread; the bitmap load suspends off the main
        // thread and the view updates after it run on Main.
        coroutineScope.launch {
            //封面图与布局部分
            val coverImageBitmap = getCoverImageBitmap(coverUrl!!, coverMd5)
            // Sizes the cover view to the bitmap's own aspect ratio before the bitmap is shown.
            ViewUtils.setDimensionRatio(
                binding.coverImage,
                coverImageBitmap.width,
                coverImageBitmap.height
            )
            binding.coverImage.setImageBitmap(coverImageBitmap)
            // Every text and divider is hidden first, so a reused view shows only the entries of
            // this body.
            binding.firstText.isGone = true
            binding.firstLine.isGone = true
            binding.secondText.isGone = true
            binding.secondLine.isGone = true
            binding.thirdText.isGone = true
            if (body.shareBtnColor != null) {
                // parseColor throws on an invalid string, which ends this job through the error
                // handler.
                binding.shareImage.imageTintList =
                    ColorStateList.valueOf(Color.parseColor(body.shareBtnColor!!))
            }
            val abstractInfoList = body.abstractInfo
            if (!abstractInfoList.isNullOrEmpty()) {
                //文字部分
                if (body.abstractInfoColor != null) {
                    val color = Color.parseColor(body.abstractInfoColor!!)
                    val colorStateList = ColorStateList.valueOf(color)
                    binding.firstText.setTextColor(color)
                    binding.secondText.setTextColor(color)
                    binding.thirdText.setTextColor(color)
                    binding.firstLine.backgroundTintList = colorStateList.withAlpha(0xbe)
                    binding.secondLine.backgroundTintList = colorStateList.withAlpha(0xbe)
                }
                binding.firstText.isVisible = true
                binding.firstText.text = HtmlCompat.fromHtml(
                    StringUtils.toHtml(body.abstractInfo?.get(0) ?: "").toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Dividers appear only between shown entries: with two entries the first divider
                // shows and the second stays gone, and entries past the third are not shown.
                if (abstractInfoList.size > 1) {
                    binding.firstLine.isVisible = true
                    binding.secondText.isVisible = true
                    binding.secondText.text = HtmlCompat.fromHtml(
                        StringUtils.toHtml(body.abstractInfo?.get(1) ?: "").toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                if (abstractInfoList.size > 2) {
                    binding.secondLine.isVisible = true
                    binding.thirdText.isVisible = true
                    binding.thirdText.text = HtmlCompat.fromHtml(
                        StringUtils.toHtml(body.abstractInfo?.get(2) ?: "").toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            val dateInfo = body.dateInfo
            dateInfo?.run {
                binding.yearMonthText.text = "$year / $month"
                binding.dayText.text = day
                binding.weekText.text = week
                binding.lunarYearText.text = eraYear
                binding.eraMonthDayText.text = "$eraMonth $eraDay"
                binding.lunarMonthDayText.text = "$lunarMonth$lunarDay"
            }
            // The poster is revealed and reported as started only after the cover and all text are
            // in place.
            binding.root.isVisible = true
            sharePosterListener?.onSignStart()
        }
    }


    private suspend fun getCoverImageBitmap(coverUrl: String, coverMd5: String?): Bitmap =
        withContext(Dispatchers.IO) {
            // the cached cover is reused only when its md5 matches the expected one
            val file = File(cacheDir, coverUrl.hashCode().toString())
            // The cached file is checked only when an expected md5 is given; without one the cover
            // is always downloaded again.
            if (file.exists() && coverMd5.isNullOrEmpty().not()) {
                val imageMd5 = DigestUtils.hexDigestBytes(file.readBytes())
                if (imageMd5.isNullOrEmpty().not() && imageMd5.equals(coverMd5)) {
                    return@withContext BitmapFactory.decodeFile(file.absolutePath)
                } else {
                    LogUtils.logDebug(
                        "getCoverImageBitmap, imageMd5 :" + imageMd5 + ", coverMd5:" + coverMd5 + " , coverUrl:" + coverUrl
                    )
                }
            }
            // downloadOnly fetches the file into Glide's cache, and get() blocks this IO thread
            // until the download finishes or throws.
            val download = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).downloadOnly()
                .load(coverUrl)
                .submit()
            val source: File = download.get()
            // Copies the download to the cache file so that a later load can reuse it once the md5
            // check passes.
            FileUtils.copy(source, file) { true }
            BitmapFactory.decodeFile(source.absolutePath)
        }


    /**
     * Installed in the scope's context, so it receives exceptions thrown by coroutines launched
     * from that scope.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            sharePosterListener?.onError(exception)
            LogUtils.logError("coroutineExceptionHandler ,type :$exception")
        }
    }

    /**
     * These are the values returned by getCoverTypeForScreen and matched in generateScreenPoster.
     */
    companion object {
        const val COVER_TYPE_BIG: Int = 1
        const val COVER_TYPE_MIDDLE: Int = 2
        const val COVER_TYPE_SMALL: Int = 3
    }
}
