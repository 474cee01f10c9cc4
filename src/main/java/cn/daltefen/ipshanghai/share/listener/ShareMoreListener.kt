/*
 * Handles the share sheet's clicks. It reads content from the ShareProxy and sends it through
 * ShareSDK to WeChat chat, WeChat Moments or Sina Weibo, or copies a URL to the clipboard. The
 * share actions launch a coroutine on the main dispatcher to fetch a local image, then set the
 * ShareParams and call share. ShareBuilder.listenerLazy receives both the download errors and the
 * platform callbacks. consumer0 runs as soon as content exists, before the coroutine finishes, and
 * is skipped when the proxy returns null.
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
import cn.daltefen.ipshanghai.share.ShareProxy
import cn.daltefen.ipshanghai.share.download.downloadIcon
import cn.daltefen.ipshanghai.share.download.downloadShareImage
import cn.daltefen.ipshanghai.utils.ToastHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sharedata.DownloadResult.DownloadError
import sharedata.DownloadResult.DownloadSuccess

class ShareMoreListener(
    private val shareProxy: ShareProxy,
    private val consumer0: ShareCallback
) : ShareListener {

    /**
     * Created lazily on the first share click. SupervisorJob keeps one failed share coroutine from
     * cancelling the others.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Dismissing the sheet does nothing, so share coroutines already launched in scope keep
     * running.
     */
    override fun onShareDismissed() {

    }

    override fun onClickWechatMoments() {
        // Checks for the WeChat package before fetching content, so nothing is downloaded when
        // WeChat is absent.
        if (!AppPackageHelper.isAppInstalled("com.tencent.mm")) {
            ToastHelper.showShortResToast(R.string.c2)
            return
        }
        shareProxy.getLinkContent()?.let { imageData ->
            scope.launch {
                val downloadState = downloadShareImage(imageData.imageUrl)
                // A failed download is reported with code -1 and the coroutine returns, so no
                // share is attempted.
                if (downloadState is DownloadError) {
                    ShareBuilder.listenerLazy
                        .onError(Wechat(), -1, downloadState.error)
                    return@launch
                }
                if (downloadState is DownloadSuccess) {
                    val imageFile = downloadState.data as File

                    val platform = ShareSDK.getPlatform(WechatMoments.NAME)
                    val params = Platform.ShareParams()

                    params.setTitle(imageData.title)
                    // Text is left unset when it is null or empty. The title and URL are always
                    // set.
                    if (!imageData.text.isNullOrEmpty()) {
                        params.setText(imageData.text)
                    }
                    params.setUrl(imageData.url)
                    params.setImagePath(imageFile.absolutePath)
                    // A type of 2 or 6 is shared as video. Any other value, for example 1, is
                    // shared as a webpage.
                    params.setShareType(
                        if (imageData.type == 2
                            || imageData.type == 6
                        ) Platform.SHARE_VIDEO else Platform.SHARE_WEBPAGE
                    )
                    platform.setPlatformActionListener(ShareBuilder.listenerLazy)
                    platform.share(params)
                }
            }
            // Runs right after launch and does not wait for the download or the share.
            consumer0()
        } ?: ToastHelper.showShortToast("分享失败")
    }

    override fun onClickCopyLink() {
        // Copies the url of the proxy's image content. The success toast and consumer0 follow only
        // when that content is non-null.
        shareProxy.getImageContent()?.let { linkData ->
            ClipboardHelper.copy(linkData.url)
            ToastHelper.showShortResToast(R.string.b2)
            consumer0()
        } ?: ToastHelper.showShortToast("链接复制失败")
    }

    override fun onClickWechat() {
        if (!AppPackageHelper.isAppInstalled("com.tencent.mm")) {
            ToastHelper.showShortResToast(R.string.c2)
            return
        }
        // Same flow as the Moments share; only the target platform name differs.
        shareProxy.getLinkContent()?.let { imageData ->
            scope.launch {
                val downloadState = downloadShareImage(imageData.imageUrl)
                if (downloadState is DownloadError) {
                    ShareBuilder.listenerLazy.onError(Wechat(), -1, downloadState.error)
                    return@launch
                }
                if (downloadState is DownloadSuccess) {
                    val imageFile = downloadState.data as File

                    val platform = ShareSDK.getPlatform(Wechat.NAME)
                    val params = Platform.ShareParams()

                    params.setTitle(imageData.title)
                    if (!imageData.text.isNullOrEmpty()) {
                        params.setText(imageData.text)
                    }
                    params.setUrl(imageData.url)
                    params.setImagePath(imageFile.absolutePath)
                    params.setShareType(
                        if (imageData.type == 2
                            || imageData.type == 6
                        ) Platform.SHARE_VIDEO else Platform.SHARE_WEBPAGE
                    )
                    platform.setPlatformActionListener(ShareBuilder.listenerLazy)
                    platform.share(params)
                }
            }
            consumer0()
        } ?: ToastHelper.showShortToast("分享失败")
    }

    override fun onClickSina() {
        shareProxy.getQrContent()?.let { imageData ->
            scope.launch {

                var imageFile: File? = null
                // Sina downloads the icon only when imageUrl is null or empty. If that download
                // does not succeed, imageFile stays null and the share still goes ahead.
                if (imageData.imageUrl.isNullOrEmpty()) {
                    // No image URL: download the icon to a local file instead
                    val downloadState = downloadIcon()
                    if (downloadState is DownloadSuccess) {
                        imageFile = downloadState.data as File
                    }
                }

                val platform = ShareSDK.getPlatform(SinaWeibo.NAME)
                val params = cn.sharesdk.framework.Platform.ShareParams()

                // A non-empty imageUrl is passed to the SDK as a remote URL with no local
                // download.
                if (!imageData.imageUrl.isNullOrEmpty()) {
                    params.setImageUrl(imageData.imageUrl)
                } else {
                    params.setImagePath(imageFile?.absolutePath)
                }
                params.setText(imageData.text)
                // Always an image share, whichever branch supplied the picture.
                params.setShareType(Platform.SHARE_IMAGE)
                platform.setPlatformActionListener(ShareBuilder.listenerLazy)
                platform.share(params)
            }
            // Called right after launch, the same way as in the WeChat handlers.
            consumer0()
        } ?: ToastHelper.showShortToast("分享失败")
    }
}
