/*
 * Builds the activity work detail share poster on the IO dispatcher. It downloads the cover and
 * shows it both sharp and blurred behind the title, an optional author line and a QR code for the
 * share URL. It then renders the layout to a 1125 by 1989 bitmap and saves it as a PNG in the temp
 * cache directory. A failure at any step is caught and returned as DownloadError.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ShareActDetailPosterBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.QrCodeUtils
import cn.daltefen.android.base.glide.module.GlideHelper
import sharedata.DownloadResult
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import blur.BlurUtils as BlurHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 活动作品详情分享海报
 */
suspend fun getShareActWorksDetailPoster(shareInfo: ShareBody): DownloadResult {
    return withContext(Dispatchers.IO) {
        var fos: FileOutputStream? = null
        try {
            // 生成文件名
            val filename =
                "act${shareInfo.title}${shareInfo.customCoverUrl}${shareInfo.qrCodeShareUrl}"
            // The cover is downloaded on every call, unlike the optional avatar in the personal
            // posters; a failed download makes get() throw, and no poster is written.
            val futureTarget = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                .asFile()
                .load(shareInfo.customCoverUrl)
                .submit()
            val bitmapOfCover = futureTarget.get()
            GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                .clear(futureTarget)
            val customPosterBinding = ShareActDetailPosterBinding.inflate(
                LayoutInflater.from(ActivityUtils.getApplication())
            )
            val coverParams = customPosterBinding.ivCover.layoutParams
            // The cover is scaled to the size ivCover declares in its layout, so the image fits
            // the view it is placed in.
            val coverBitmap = BitmapUtils.loadScaledBitmap(
                bitmapOfCover,
                coverParams.width,
                coverParams.height
            )
            customPosterBinding.ivCover.setImageBitmap(coverBitmap)
            // The blurred background is built from the already scaled bitmap, so the blur works on
            // the reduced size rather than the full download.
            customPosterBinding.ivBlurCover.setImageBitmap(
                BlurHelper.blur(coverBitmap, 60, false)
            )
            customPosterBinding.tvTitle.text = shareInfo.customCoverTitle
            customPosterBinding.tvDesc.text = shareInfo.customCoverAuthorName
            // The author line is hidden when the name is null or empty, so no blank row remains on
            // the poster.
            customPosterBinding.tvDesc.isVisible = shareInfo.customCoverAuthorName.isNullOrEmpty().not()
            val qrCode = QrCodeUtils.createQrCode(
                text = shareInfo.qrCodeShareUrl,
                customPosterBinding.ivQrCode.layoutParams.width,
                customPosterBinding.ivQrCode.layoutParams.height
            )
            customPosterBinding.ivQrCode.setImageBitmap(qrCode)

            // 生成文件
            val shareBitmap = BitmapUtils.createViewBitmap(customPosterBinding.root, 1125, 1989)
            // The name is just the hash of the title, cover URL and share URL, with no prefix; the
            // cover title and author name shown on the poster are not included.
            val file = File(
                FileHelper.cacheTempDirectory,
                "${filename.hashCode()}.png"
            )
            fos = FileOutputStream(file)
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            return@withContext DownloadResult.DownloadSuccess(file)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // A close failure here is swallowed without logging, and the original error is
                // still returned.
                fos?.close()
            } catch (e: Exception) {
            }
            return@withContext DownloadResult.DownloadError(e)
        }
    }
}
