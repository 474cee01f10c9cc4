/*
 * Builds the daily-sign share poster as a JPEG file, off the main thread. It loads the boot image
 * through Glide, falling back to a bundled cover if that load fails, and inflates the poster
 * layout. It fills in the cover, author, up to three abstract lines, calendar fields and a QR
 * code. It then renders the layout root to a bitmap and writes it to disk. Any exception along the
 * way, such as a missing shareInfo or an unparsable color string, is caught and returned as
 * DownloadError instead of being thrown.
 */
package cn.daltefen.ipshanghai.share.poster

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ShareScreenDailySignBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.QrCodeUtils
import cn.daltefen.android.base.glide.module.GlideHelper
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.StringUtils
import sharedata.DownloadResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs everything on Dispatchers.IO, because Glide's submit().get() blocks until the image is
 * ready and must not be called on the main thread.
 */
suspend fun getShareSplashScreenPoster(body: DailySignBody): DownloadResult {
    return withContext(Dispatchers.IO) {
        try {
            //准备数据
            val key = "screen${'$'}${body.bootImgMid}"
            // async is awaited at once, so the load still runs in sequence. Its own try/catch
            // turns a failed image load into the default cover rather than an error result.
            val bitmap = async(Dispatchers.IO) {
                return@async try {
                    GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                        .asBitmap()
                        .load(body.bootImgMid)
                        .submit()
                        .get()

                } catch (e: Exception) {
                    // Fall back to the bundled cover when the boot image can't be loaded
                    BitmapFactory.decodeResource(ActivityUtils.getApplication().resources, R.drawable.share_default_cover)
                }
            }.await()

            val shareView =
                ShareScreenDailySignBinding.inflate(LayoutInflater.from(ActivityUtils.getApplication()))
            val layoutParams =
                shareView.ivCover.layoutParams
            // Keeps the image's aspect ratio with integer math. For example, a view width of 900
            // and a 1200x800 bitmap give 900*800/1200 = 600. A zero bitmap width throws, and the
            // outer catch handles it.
            layoutParams.height =
                layoutParams.width * bitmap.height / bitmap.width
            shareView.ivCover.layoutParams = layoutParams
            shareView.ivCover.setImageBitmap(bitmap)

            //作者
            body.authorName?.let {
                if (it.isNotEmpty()) {
                    // Prefixes the name with "@", so "abc" becomes "@abc". When the name is null
                    // or empty, the layout's own text stays.
                    shareView.tvAuthorName.text = "${"@"}$it"
                }
            }

            // Hides every abstract row and divider first, so the block below only has to reveal
            // the rows that have content.
            shareView.tvFirst.visibility= View.GONE
            shareView.vFirstLine.visibility=View.GONE
            shareView.tvSecond.visibility= View.GONE
            shareView.vSecondLine.visibility=View.GONE
            shareView.tvThird.visibility= View.GONE
            //颜色
            body.shareBtnColor?.let {
                val color =
                    Color.parseColor(it)
                shareView.tvAuthorName.setTextColor(color)
            }


             // Shows at most the first three entries. Text and divider colors change only when
             // abstractInfoColor is set, and the dividers use alpha 190 out of 255.
             body.abstractInfo?.let { info ->
                 if(info.isNotEmpty()) {
                     body.abstractInfoColor?.let {
                         val color = Color.parseColor(it)
                         val colorStateList = ColorStateList.valueOf(color)
                         shareView.tvFirst.setTextColor(color)
                         shareView.tvSecond.setTextColor(color)
                         shareView.tvThird.setTextColor(color)
                         shareView.vFirstLine.setBackgroundTintList(colorStateList.withAlpha(190))
                         shareView.vSecondLine.setBackgroundTintList(colorStateList.withAlpha(190))
                     }
                     shareView.tvFirst.visibility= View.VISIBLE
                     shareView.tvFirst.text = HtmlCompat.fromHtml(
                         "${StringUtils.toHtml(info[0])}",
                         HtmlCompat.FROM_HTML_MODE_LEGACY
                     )
                     // Each extra row appears together with the divider above it. A list of size 2
                     // shows tvFirst, vFirstLine and tvSecond, and leaves vSecondLine and tvThird
                     // hidden.
                     if (info.size > 1) {
                         shareView.vFirstLine.visibility= View.VISIBLE
                         shareView.tvSecond.visibility= View.VISIBLE
                         shareView.tvSecond.text = HtmlCompat.fromHtml(
                             "${StringUtils.toHtml(info[1])}",
                             HtmlCompat.FROM_HTML_MODE_LEGACY
                         )
                     }
                     if (info.size > 2) {
                         shareView.vSecondLine.visibility= View.VISIBLE
                         shareView.tvThird.visibility= View.VISIBLE
                         shareView.tvThird.text = HtmlCompat.fromHtml(
                             "${StringUtils.toHtml(info[2])}",
                             HtmlCompat.FROM_HTML_MODE_LEGACY
                         )
                     }
                 }
            }
            //日历
            body.dateInfo?.let {
                shareView.tvYearMonth.text = "${it.year} / ${it.month}"
                shareView.tvDay.text = it.day
                shareView.tvWeek.text = it.week
                shareView.tvLunarYear.text = it.eraYear
                shareView.tvEraMonthDay.text = "${it.eraMonth} ${it.eraDay}"
                shareView.tvLunarMonthDay.text = "${it.lunarMonth}${it.lunarDay}"

            }

            //二维码
           val zxingLayout = shareView.ivQrCode.layoutParams
            // If shareInfo is null, the !! throws here and the whole call ends as DownloadError.
            val qrcode = body.shareInfo!!.let {
                QrCodeUtils.createQrCode(
                    it.qrCodeShareUrl, zxingLayout.width, zxingLayout.height
                )
            }
            shareView.ivQrCode.setImageBitmap(qrcode)
            //保存

            val shareBitmap = BitmapUtils.createViewBitmap(shareView.root, 2250 / 2, 0)
            // hashCode can be negative, which gives names like "-12345.jpg". Rebuilding the same
            // key overwrites the earlier file.
            val file = File(FileHelper.getFolder(), "${key.hashCode()}.jpg")

            FileOutputStream(file).use {
                // Compresses at JPEG quality 100, the top of the 0 to 100 range.
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            DownloadResult.DownloadSuccess(file)
        } catch (e: Exception) {
            e.printStackTrace()
            // Passes the caught exception back to the caller in place of a file.
            DownloadResult.DownloadError(e)
        }
    }
}
