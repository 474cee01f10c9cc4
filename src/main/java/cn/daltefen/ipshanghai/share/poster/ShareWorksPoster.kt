/*
 * Two suspend functions each render a share poster for a work off the main thread, save it as a
 * PNG in the app directory and return the file wrapped in a DownloadResult. Each switches to the
 * IO dispatcher, blocks on a Glide load of the cover and inflates a layout binding. It then fills
 * in cover, title, author, icon by shareType and a QR code for qrCodeShareUrl, and renders the
 * root view to a bitmap. Any exception is caught, the stream is closed if open, and the exception
 * is returned as DownloadError. The normal variant sizes the cover from an aspect ratio, while the
 * special variant scales a downloaded file and adds a blurred copy.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import blur.BlurUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ShareNormWorksDetailPosterBinding
import cn.com.evderio.ningbo.databinding.ShareWorksDetailPosterBinding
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

suspend fun getShareNormalWorksDetailPoster(shareInfo: ShareBody): DownloadResult {
    return withContext(Dispatchers.IO) {
        var fileOutputStream: FileOutputStream? = null
        try {
            // The output file name is this key's String.hashCode, so the same title, cover and QR
            // URL map to the same file and a later call overwrites it.
            val cacheKey = "normal" + shareInfo.title + shareInfo.bigPicCoverUrl + shareInfo.qrCodeShareUrl
            // submit().get() blocks this IO thread until Glide delivers the bitmap; a load failure
            // throws and is returned through the catch branch.
            val coverBitmap: Bitmap = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).asBitmap()
                .load(shareInfo.bigPicCoverUrl).submit()
                .get()
            val binding = ShareNormWorksDetailPosterBinding
                .inflate(LayoutInflater.from(ActivityUtils.getApplication()))
            // The height keeps the bitmap's aspect ratio with integer math; for example, a layout
            // width of 900 and a 1200x1600 bitmap give 900*1600/1200 = 1200.
            var coverHeight = binding.ivShareCover.layoutParams.width * coverBitmap.height / coverBitmap.width
            // Dimensions carried in shareInfo replace the bitmap's own ratio, but only when both
            // are positive.
            if (shareInfo.width > 0 && shareInfo.height > 0) {
                coverHeight = binding.ivShareCover.layoutParams.width * shareInfo.height / shareInfo.width
            }
            binding.ivShareIcon.visibility = View.VISIBLE
            when (shareInfo.shareType) {
                2 -> binding.ivShareIcon.setImageResource(R.drawable.s2)
                3 -> binding.ivShareIcon.setImageResource(R.drawable.n2)
                4 -> binding.ivShareIcon.setImageResource(R.drawable.l2)
                6 -> binding.ivShareIcon.setImageResource(R.drawable.s2)
                7 -> binding.ivShareIcon.setImageResource(R.drawable.n2)
                else -> binding.ivShareIcon.visibility = View.GONE
            }
            // Reassigning layoutParams applies the new height, and centerCropScale below reads
            // that updated height as its target.
            binding.ivShareCover.layoutParams = binding.ivShareCover.layoutParams.also { it.height = coverHeight }
            val scaledBitmap = BitmapUtils.centerCropScale(
                coverBitmap,
                binding.ivShareCover.layoutParams.width,
                binding.ivShareCover.layoutParams.height
            )
            binding.ivShareCover.setImageBitmap(scaledBitmap)
            binding.tvShareTitle.text = shareInfo.title
            // A non-empty custom cover author name is preferred over authorName.
            binding.tvAuthorName.text =
                if (shareInfo.customCoverAuthorName.isNullOrEmpty()) shareInfo.authorName else shareInfo.customCoverAuthorName
            val qrCodeBitmap = QrCodeUtils.createQrCodeBitmap(
                shareInfo.qrCodeShareUrl,
                binding.ivQrCode.layoutParams.width,
                binding.ivQrCode.layoutParams.height
            )
            binding.ivQrCode.setImageBitmap(qrCodeBitmap)
            val bigBitmap = BitmapUtils.createViewBitmap(binding.root, 1125, 0)
            val outputFile = File(FileHelper.getAppDirectory(), cacheKey.hashCode().toString() + ".png")
            // The stream is held in the outer var so the catch branch can close it if compress or
            // flush throws.
            fileOutputStream = FileOutputStream(outputFile)
            bigBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            DownloadResult.DownloadSuccess(outputFile)
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from this close are swallowed so that the original error is the one
            // returned.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ex: Exception) {
                }
            }
            DownloadResult.DownloadError(e)
        }
    }
}

suspend fun getShareSpecialWorksDetailPoster(shareInfo: ShareBody): DownloadResult {
    return withContext(Dispatchers.IO) {
        var fileOutputStream: FileOutputStream? = null
        try {
            // The "special" prefix and customCoverUrl keep these keys apart from those built by
            // the normal poster.
            val cacheKey = "special" + shareInfo.title + shareInfo.customCoverUrl + shareInfo.qrCodeShareUrl
            val coverFile = File(FileHelper.cacheTempDirectory, cacheKey.hashCode().toString() + ".png")

            // Any earlier file for this key in the temp cache directory is removed first.
            if (coverFile.exists()) {
                coverFile.delete()
            }
            val target = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).asFile()
                .load(shareInfo.customCoverUrl).submit()
            val image = target.get()
            // The target is cleared only after get() has returned the downloaded file.
            GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).clear(target)

            val binding = ShareWorksDetailPosterBinding
                .inflate(LayoutInflater.from(ActivityUtils.getApplication()))
            // The cover is decoded from the downloaded file at the cover view's layout size.
            val cover = BitmapUtils.loadScaledBitmap(
                image,
                binding.cover.layoutParams.width,
                binding.cover.layoutParams.height
            )
            binding.cover.setImageBitmap(cover)
            // The blurred copy is made from the same scaled cover and shown in blurCover.
            binding.blurCover.setImageBitmap(BlurUtils.blur(cover, 60, false))
            binding.title.text = shareInfo.customCoverTitle
            binding.authorName.text = shareInfo.customCoverAuthorName
            binding.shareIcon.visibility = View.VISIBLE
            when (shareInfo.shareType) {
                2 -> binding.shareIcon.setImageResource(R.drawable.s2)
                3 -> binding.shareIcon.setImageResource(R.drawable.n2)
                4 -> binding.shareIcon.setImageResource(R.drawable.l2)
                6 -> binding.shareIcon.setImageResource(R.drawable.s2)
                7 -> binding.shareIcon.setImageResource(R.drawable.n2)
                else -> {
                    binding.shareIcon.visibility = View.GONE
                    // When no icon applies, the username row is shown only if a custom author name
                    // exists.
                    binding.usernameLayout.visibility =
                        if (shareInfo.customCoverAuthorName.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
            val qrCodeBitmap = QrCodeUtils.createQrCodeBitmap(
                shareInfo.qrCodeShareUrl,
                binding.qrCode.layoutParams.width,
                binding.qrCode.layoutParams.height
            )
            binding.qrCode.setImageBitmap(qrCodeBitmap)
            // Unlike the normal poster, both dimensions passed here are fixed.
            val bigBitmap = BitmapUtils.createViewBitmap(binding.root, 1125, 1989)
            val outputFile = File(FileHelper.getAppDirectory(), cacheKey.hashCode().toString() + ".png")
            fileOutputStream = FileOutputStream(outputFile)
            bigBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            DownloadResult.DownloadSuccess(outputFile)
        } catch (e: Exception) {
            e.printStackTrace()
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ex: Exception) {
                }
            }
            DownloadResult.DownloadError(e)
        }
    }
}
