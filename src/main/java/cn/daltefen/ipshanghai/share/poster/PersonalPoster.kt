/*
 * Builds two profile share posters off the main thread. Each inflates a layout and fills it with a
 * bundled image, or with the author's avatar downloaded and cropped to a circle. It then adds text
 * from the ShareBody and a QR code for the share URL, renders the view to a fixed-size bitmap and
 * saves it as a PNG. Both functions follow the same order (inflate, bind, render, write) and
 * report the outcome as a DownloadResult rather than throwing. The file name is derived from the
 * title, avatar URL and share URL, so the same inputs map to the same file and a repeat call
 * overwrites it.
 */
package cn.daltefen.ipshanghai.share.poster

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutPersonalPosterBinding
import cn.com.evderio.ningbo.databinding.LayoutPersonalUserPosterBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.QrCodeUtils
import cn.daltefen.android.base.glide.module.GlideHelper
import sharedata.DownloadResult
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.utils.BitmapUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 个人中心作品分享海报
 */
suspend fun obtainPersonalPoster(body: ShareBody): DownloadResult {
    // Runs on the IO dispatcher because the blocking Glide download and the file write below must
    // not run on the main thread.
    return withContext(Dispatchers.IO) {
        // Declared outside try so the catch block can close a stream that was opened before a
        // later step failed.
        var fos: FileOutputStream? = null
        try {
            // 生成文件名
            val filename = "PersonalPoster${body.title}${body.authorHeadImg}${body.qrCodeShareUrl}"
            val customPosterBinding = LayoutPersonalPosterBinding.inflate(
                LayoutInflater.from(ActivityUtils.getApplication())
            )
            val shanghaiPoster = BitmapFactory.decodeResource(
                ActivityUtils.getApplication().resources,
                R.drawable.x3
            )
            shanghaiPoster.setHasAlpha(true)
            customPosterBinding.ivCover.setImageBitmap(shanghaiPoster)
            // The bundled drawable set just above stays in ivCover as the fallback; it is replaced
            // only when an avatar URL is present.
            if (!body.authorHeadImg.isNullOrEmpty()) {
                val futureHeadTarget = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                    .asFile()
                    .load(body.authorHeadImg)
                    .submit()
                // Blocks until Glide has the image as a file on disk; a failed load throws here
                // and ends in DownloadError.
                val headFile = futureHeadTarget.get()
                // Releases the Glide request once the file has been fetched; the returned File is
                // still read on the next line.
                GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                    .clear(futureHeadTarget)
                // The avatar is scaled to 213 by 213 before the circle crop.
                val headBitmap = BitmapUtils.circleCrop(
                    BitmapUtils.loadScaledBitmap(headFile, 213, 213)
                )
                // Marks the bitmap as having alpha so the corners cut away by the circle crop stay
                // transparent.
                headBitmap.setHasAlpha(true)
                customPosterBinding.ivCover.setImageBitmap(headBitmap)
            }
            customPosterBinding.tvAuthorName.text = body.authorName
            // The QR size comes from ivQrCode's layout params, which here are the sizes declared
            // in the layout because the view has not been measured yet.
            val qrCode = QrCodeUtils.createQrCode(
                text = body.qrCodeShareUrl,
                customPosterBinding.ivQrCode.layoutParams.width,
                customPosterBinding.ivQrCode.layoutParams.height
            )
            customPosterBinding.ivQrCode.setImageBitmap(qrCode)

            // 生成文件
            val shareBitmap = BitmapUtils.createViewBitmap(customPosterBinding.root, 1125, 2001)
            // The view has just been rendered at 1125 by 2001 pixels and is written under the app
            // directory.
            val file = File(FileHelper.getAppDirectory(), "PersonalPoster${filename.hashCode()}.png")
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            return@withContext DownloadResult.DownloadSuccess(file)
        } catch (e: Exception) {
            e.printStackTrace()
            // Closes the stream if the failure came after it was opened; a second failure here is
            // only logged, so the original error is still returned.
            try {
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext DownloadResult.DownloadError(e)
        }
    }
}

/**
 * 个人中心作品分享海报,创建是否添加用户信息的海报
 */
suspend fun obtainPersonalUserPoster(body: ShareBody): DownloadResult {
    // Same pipeline as obtainPersonalPoster, with a different layout, a smaller avatar and an
    // extra profile text line.
    return withContext(Dispatchers.IO) {
        var fos: FileOutputStream? = null
        try {
            // 生成文件名
            val filename =
                "PersonalUserPoster${body.title}${body.authorHeadImg}${body.qrCodeShareUrl}"
            val customPosterBinding = LayoutPersonalUserPosterBinding.inflate(
                LayoutInflater.from(ActivityUtils.getApplication())
            )
            val shanghaiPoster = BitmapFactory.decodeResource(
                ActivityUtils.getApplication().resources,
                R.drawable.x3
            )
            shanghaiPoster.setHasAlpha(true)
            customPosterBinding.ivAvatar.setImageBitmap(shanghaiPoster)
            if (!body.authorHeadImg.isNullOrEmpty()) {
                val futureHeadTarget =
                    GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                        .asFile()
                        .load(body.authorHeadImg)
                        .submit()
                val headFile = futureHeadTarget.get()
                GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                    .clear(futureHeadTarget)
                // The avatar here is scaled to 90 by 90, against 213 in the other poster.
                val headBitmap = BitmapUtils.circleCrop(
                    BitmapUtils.loadScaledBitmap(headFile, 90, 90)
                )
                headBitmap.setHasAlpha(true)
                customPosterBinding.ivAvatar.setImageBitmap(headBitmap)
            }
            customPosterBinding.tvAuthorName.text = body.authorName
            // The profile text is shown as given and is not part of the hashed file name.
            customPosterBinding.tvAuthorProfile.text = body.authorProfile
            val qrCode = QrCodeUtils.createQrCode(
                text = body.qrCodeShareUrl,
                customPosterBinding.ivQrCode.layoutParams.width,
                customPosterBinding.ivQrCode.layoutParams.height
            )
            customPosterBinding.ivQrCode.setImageBitmap(qrCode)

            // 生成文件
            val shareBitmap = BitmapUtils.createViewBitmap(customPosterBinding.root, 1125, 2001)
            // This uses the same PersonalPoster prefix as the other function, but the hashed
            // string starts with PersonalUserPoster, so the two posters for one body get
            // differently hashed names.
            val file = File(
                FileHelper.getAppDirectory(),
                "PersonalPoster${filename.hashCode()}.png"
            )
            fos = FileOutputStream(file)
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            return@withContext DownloadResult.DownloadSuccess(file)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext DownloadResult.DownloadError(e)
        }
    }
}
