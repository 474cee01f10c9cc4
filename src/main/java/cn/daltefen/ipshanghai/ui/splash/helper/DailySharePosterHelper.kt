/*
 * Opens a share dialog for a daily sign and fills in its poster image once the poster is ready.
 * share records a tracking event tagged with the source. On the main thread it then builds the
 * WeChat, Sina and save bodies and shows a SharePreviewCardDialogFragment, and only after that
 * waits for the poster. When the poster download succeeds, the file path is written into all three
 * bodies and the builder is handed back to the dialog that is already showing. Failures are
 * logged, and the callback's onDismiss is called by hand only if the dialog never appeared.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import android.text.SpannableStringBuilder
import android.util.Log

import androidx.fragment.app.FragmentManager

import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment
import cn.daltefen.ipshanghai.share.listener.ShareListener2
import cn.daltefen.ipshanghai.share.poster.getShareSplashScreenPoster

import sharedata.DownloadResult
import sharedata.ImageShareData
import sharedata.ShareImage
import sharedata.WebShareData

import tracker.EventTracker

import java.io.File


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DailySharePosterHelper {

    companion object {
        const val SOURCE_SPLASH = 0
        const val SOURCE_SIGN = 1
    }

    /**
     * The Main dispatcher keeps the fragment calls on the UI thread, and the SupervisorJob keeps
     * one failed launch from cancelling later shares on this scope.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun share(
        dailySignBody: DailySignBody,
        fm: FragmentManager,
        type: Int,
        callback: ShareListener2? = null
    ) {
        EventTracker.track(
            "19",
            hashMapOf("source" to (if (type == SOURCE_SPLASH) "开屏" else "日签页"))
        )
        scope.launch {
            var shown = false
            try {
                val wechatBody = WebShareData()
                wechatBody.title = ""
                val sinaBody = ImageShareData()
                // Empty when dateInfo is null, so the string resource then gets an empty first
                // argument.
                val dateInfo = if (dailySignBody.dateInfo != null) "每日一签 | ${dailySignBody.dateInfo!!.year}年${dailySignBody.dateInfo!!.month}月${dailySignBody.dateInfo!!.day}日" else ""
                val builder = SpannableStringBuilder()
                // Each abstract entry is followed by a space, so the QR code URL is appended after
                // that trailing separator.
                dailySignBody.abstractInfo?.let { it.toList() }?.forEach {
                    builder.append(it)
                    builder.append(" ")
                }
                // A null shareInfo throws here, before the dialog is shown. The catch below logs
                // it and, as no dialog will be dismissed, tells the caller the share is over.
                builder.append(dailySignBody.shareInfo!!.qrCodeShareUrl)
                sinaBody.text = ActivityUtils.getApplication().getString(R.string.a2,dateInfo,builder.toString())
                val saveBody = ShareImage()
                val shareBuilder = ShareBuilder()
                    .withSaveBody(saveBody)
                    .withWechatBody(wechatBody)
                    .withSinaBody(sinaBody)
                val shareFragment = shareBuilder.createFragment(2) as SharePreviewCardDialogFragment
                shareFragment.listener = callback
                shareFragment.show(fm, "share")
                // This is set only after show returns, and the catch uses it to decide whether
                // onDismiss must be called by hand.
                shown = true
                val result =
                    getShareSplashScreenPoster(dailySignBody)
                // On any other result the dialog keeps the bodies with no image set.
                if (result is DownloadResult.DownloadSuccess) {
                    val file = result.file as File
                    shareBuilder.setImageUrl(file.absolutePath)
                    val newSaveBody = ShareImage()
                    newSaveBody.path = file.absolutePath
                    shareBuilder.withSaveBody(newSaveBody)
                    wechatBody.thumbnail = file.absolutePath
                    sinaBody.imagePath = file.absolutePath
                    shareBuilder.withWechatBody(wechatBody)
                    shareBuilder.withSinaBody(sinaBody)
                    shareFragment.setBuilder(shareBuilder)
                }
            } catch (e: Exception) {
                Log.e("DailySharePosterHelper", "share failed", e)
                if (!shown) callback?.onDismiss()
            }
        }
    }


}
