/*
 * Builds the smart-media share poster as a PNG file, on Dispatchers.IO. It loads the big cover
 * through Glide, sizes the cover view and fits the bitmap to it, then adds a QR code for
 * qrCodeShareUrl. Finally it renders the layout root to a bitmap and saves it, returning
 * DownloadSuccess with the file or DownloadError with any caught exception. Unlike the daily
 * poster, a failed cover load has no fallback and ends in DownloadError.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.view.LayoutInflater
import cn.com.evderio.ningbo.databinding.ShareSmartMedaiAiPosterBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.QrCodeUtils
import cn.daltefen.android.base.glide.module.GlideHelper
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import sharedata.DownloadResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getShareSmartMediaPoster(shareInfo: ShareBody): DownloadResult {
    return withContext(Dispatchers.IO) {
        try {
            //准备数据
            val key = "normal${shareInfo.title}${shareInfo.bigPicCoverUrl}${shareInfo.qrCodeShareUrl}"
            val bitmap = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                .asBitmap()
                .load(shareInfo.bigPicCoverUrl)
                .submit()
                .get()

            val shareView =
                ShareSmartMedaiAiPosterBinding.inflate(LayoutInflater.from(ActivityUtils.getApplication()))
            val coverLayout = shareView.ivShareCover.layoutParams
            val oldHeight = coverLayout.width * bitmap.height / bitmap.width
            // Explicit shareInfo dimensions win when both are positive. For example, a view width
            // of 900 with 400x300 gives 900*300/400 = 675; otherwise the bitmap's ratio is used.
            // oldHeight is computed first anyway, so a zero bitmap width throws even when explicit
            // sizes are given.
            coverLayout.height = if (shareInfo.width > 0 && shareInfo.height > 0) {
                coverLayout.width * shareInfo.height / shareInfo.width
            } else oldHeight

            shareView.ivShareCover.layoutParams = coverLayout
            // The bitmap is given the final box size computed above, so the cover matches the
            // view's chosen height.
            val coverBitmap =
                BitmapUtils.centerCropScale(bitmap, coverLayout.width, coverLayout.height)
            shareView.ivShareCover.setImageBitmap(coverBitmap)


            //二维码
            val zxingLayout = shareView.ivQrCode.layoutParams
            val qrcode = QrCodeUtils.createQrCode(
                shareInfo.qrCodeShareUrl, zxingLayout.width, zxingLayout.height
            )
            shareView.ivQrCode.setImageBitmap(qrcode)
            //保存
            val shareBitmap = BitmapUtils.createViewBitmap(shareView.root, 2250 / 2, 0)
            val file = File(FileHelper.getFolder(), "${key.hashCode()}.png")

            FileOutputStream(file).use {
                // PNG is lossless, and Bitmap.compress ignores the quality value for this format.
                shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            DownloadResult.DownloadSuccess(file)
        } catch (e: Exception) {
            e.printStackTrace()
            DownloadResult.DownloadError(e)
        }
    }
}
