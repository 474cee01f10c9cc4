/*
 * Each button leads to one of three paths: shareImage resolves the builder's image to a local file
 * and hands it to ShareSDK as an image share, saveLocal resolves the same kind of file and writes
 * it to the gallery, and onClickCopyLink copies the link. An existing file is used as-is, and
 * anything else is downloaded. Both image paths launch on one lazily created main-thread scope
 * shared by every call, and both call consumer0 right after launching, without waiting for the
 * share or save to finish.
 */
package cn.daltefen.ipshanghai.share.listener

import callback.ShareCallback
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.ClipboardHelper
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareMenuController
import cn.daltefen.ipshanghai.share.ShareProxy
import cn.daltefen.ipshanghai.share.download.downloadImageUrl
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharedata.DownloadResult

/**
 * The preview card's menu: shares the previewed image (the builder's image, a poster file or a
 * URL) as an image to WeChat, Moments and Weibo, copies the link, and saves the image to the
 * gallery. Without an image yet (the poster still being drawn) nothing is shared.
 */
class ShareSingleListener(
    private val shareProxy: ShareProxy,
    private val consumer0: ShareCallback
) : ShareListener {

    /**
     * SupervisorJob keeps one failed share from cancelling the scope for later clicks.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    /** The previewed image as a local file: the file itself, or the URL downloaded. */
    private suspend fun imageFile(image: String): DownloadResult =
        if (File(image).isFile) DownloadResult.DownloadSuccess(File(image)) else downloadImageUrl(image)

    /**
     * A null or empty image returns before any coroutine starts, so consumer0 is not called in
     * that case.
     */
    private fun shareImage(platformName: String, text: String?) {
        val image = shareProxy.getBuilder()?.getImageUrl()
        if (image.isNullOrEmpty()) {
            ToastHelper.showShortToast("分享失败")
            return
        }
        scope.launch {
            val platform = ShareSDK.getPlatform(platformName)
            // A download failure goes to the same shared listener that receives SDK results, with
            // error code -1.
            when (val result = imageFile(image)) {
                is DownloadResult.DownloadError -> ShareBuilder.listenerLazy.onError(platform, -1, result.error)
                is DownloadResult.DownloadSuccess -> {
                    val params = Platform.ShareParams()
                    params.setImagePath(result.file.absolutePath)
                    // Only Weibo passes text here; both WeChat paths pass null, so their shares
                    // carry the image alone.
                    if (!text.isNullOrEmpty()) {
                        params.setText(text)
                    }
                    params.setShareType(Platform.SHARE_IMAGE)
                    platform.setPlatformActionListener(ShareBuilder.listenerLazy)
                    platform.share(params)
                }
            }
        }
        consumer0()
    }

    override fun onClickWechat() {
        // WeChat and Moments both need the WeChat package installed; without it a toast shows and
        // nothing is shared.
        if (!AppPackageHelper.isAppInstalled(ShareMenuController.WECHAT_PACKAGE)) {
            ToastHelper.showShortResToast(R.string.c2)
            return
        }
        shareImage(Wechat.NAME, null)
    }

    override fun onClickWechatMoments() {
        if (!AppPackageHelper.isAppInstalled(ShareMenuController.WECHAT_PACKAGE)) {
            ToastHelper.showShortResToast(R.string.c2)
            return
        }
        shareImage(WechatMoments.NAME, null)
    }

    override fun onClickSina() {
        shareImage(SinaWeibo.NAME, shareProxy.getShareImage()?.text)
    }

    override fun onClickCopyLink() {
        // consumer0 runs only when a URL is copied; null link data or a null URL just shows the
        // failure toast.
        shareProxy.getShareAction()?.url?.let { url ->
            ClipboardHelper.copy(url)
            ToastHelper.showShortResToast(R.string.b2)
            consumer0()
        } ?: ToastHelper.showShortToast("链接复制失败")
    }

    override fun saveLocal() {
        // The elvis falls back only on null: if the save payload's imageUrl is an empty string,
        // the builder's image is not tried and the failure toast shows.
        val image = shareProxy.getShareContent()?.imageUrl ?: shareProxy.getBuilder()?.getImageUrl()
        if (image.isNullOrEmpty()) {
            ToastHelper.showShortResToast(R.string.R1)
            return
        }
        scope.launch {
            val saved = withContext(Dispatchers.IO) {
                val result = imageFile(image)
                // runCatching turns a gallery-save exception into false, so the coroutine ends
                // with the failure toast instead of throwing.
                result is DownloadResult.DownloadSuccess && runCatching {
                    FileHelper.saveImageToGallery(result.file, result.file.name, "image/png")
                }.onFailure { it.printStackTrace() }.isSuccess
            }
            // The toasts run after withContext returns, back on the main dispatcher.
            if (saved) ToastHelper.showLongResToast(R.string.S1) else ToastHelper.showShortResToast(R.string.R1)
        }
        consumer0()
    }
}
