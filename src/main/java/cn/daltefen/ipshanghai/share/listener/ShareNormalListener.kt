/*
 * Turns share-sheet clicks into shares through ShareSDK. Each click handler pulls its content from
 * the ShareProxy, prepares any image on a main-thread coroutine scope, then fills
 * Platform.ShareParams and calls share on the chosen platform. Platform results go to
 * ShareBuilder.listenerLazy, which is set as each platform's action listener just before sharing.
 * The injected ShareCallback is told of success as soon as the work has been started. The two
 * WeChat handlers first check that the app package is installed and then download the target
 * image, Weibo uses an image URL or a downloaded icon, and copy-link works synchronously.
 */
package cn.daltefen.ipshanghai.share.listener

import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.copyText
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
import sharedata.DownloadResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import callback.ShareCallback

/**
 * Holds no per-share state; each handler reads fresh content from shareProxy and reports to
 * consumer0.
 */
class ShareNormalListener(
    private val shareProxy: ShareProxy,
    private val consumer0: ShareCallback
) : ShareListener {

    /**
     * The scope is created on first use. The Main dispatcher lets ShareSDK calls run on the UI
     * thread after the suspending downloads, and SupervisorJob keeps one failed launch from
     * cancelling sibling launches.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    override fun onClickWechatMoments() {
        // Returns with a resource toast when the package is not installed, before any share
        // content is read.
        if (!AppPackageHelper.isAppInstalled("com.tencent.mm")) {
            ToastHelper.showShortResToast(R.string.c2)
            return
        }
        shareProxy.apply {
            val web = this.getShareTarget()
            if (web != null) {
                scope.launch {
                    // downloadShareImage suspends here. On error, the failure goes to the shared
                    // platform listener with code -1 and nothing is shared.
                    when (val dr = downloadShareImage(web.imageUrl)) {
                        is DownloadResult.DownloadError -> {
                            ShareBuilder.listenerLazy.onError(Wechat(), -1, dr.throwable)
                        }

                        is DownloadResult.DownloadSuccess -> {
                            // The cast throws if the download result holds anything other than a
                            // File.
                            val file = dr.file as File
                            ShareSDK.getPlatform(WechatMoments.NAME).apply platform@{
                                Platform.ShareParams().apply {
                                    this.title = web.title
                                    if (!web.text.isNullOrEmpty()) {
                                        this.text = web.text
                                    }
                                    this.url = web.url
                                    this.imagePath = file.absolutePath
                                    // Types 2 and 6 map to 6 and every other value maps to 4; for
                                    // example, a target with shareType 3 is sent as 4.
                                    this.shareType = if (web.shareType == 2 || web.shareType == 6) 6 else 4
                                    // The listener must be set before share so the platform
                                    // reports its outcome to ShareBuilder.listenerLazy.
                                    this@platform.platformActionListener = ShareBuilder.listenerLazy
                                    share(this)
                                }
                            }
                        }
                    }
                }
                // This runs right after launch, without waiting for the download or the share, so
                // success is reported even if they later fail.
                consumer0.onSuccess()
            } else {
                ToastHelper.showShortToast("分享失败")
            }
        }
    }

    /**
     * Follows the same flow as onClickWechatMoments but targets the Wechat platform.
     */
    override fun onClickWechat() {
        if (!AppPackageHelper.isAppInstalled("com.tencent.mm")) {
            ToastHelper.showShortResToast(R.string.c2)
            return
        }
        shareProxy.apply {
            val web = this.getShareTarget()
            if (web != null) {
                scope.launch {
                    when (val dr = downloadShareImage(web.imageUrl)) {
                        is DownloadResult.DownloadError -> {
                            ShareBuilder.listenerLazy.onError(Wechat(), -1, dr.throwable)
                        }

                        is DownloadResult.DownloadSuccess -> {
                            val file = dr.file as File
                            ShareSDK.getPlatform(Wechat.NAME).apply platform@{

                                Platform.ShareParams().apply {
                                    this.title = web.title
                                    if (!web.text.isNullOrEmpty()) {
                                        this.text = web.text
                                    }
                                    this.url = web.url
                                    this.imagePath = file.absolutePath
                                    this.shareType = if (web.shareType == 2 || web.shareType == 6) 6 else 4
                                    this@platform.platformActionListener = ShareBuilder.listenerLazy
                                    share(this)
                                }
                            }
                        }
                    }
                }
                consumer0.onSuccess()
            } else {
                ToastHelper.showShortToast("分享失败")
            }

        }
    }

    override fun onClickSina() {
        shareProxy.apply {
            val image = this.getShareImage()
            if (image != null) {
                scope.launch {
                    // Only fall back to the downloaded icon when no image URL is provided
                    val imgFile = if (image.imageUrl.isNullOrEmpty()) {
                        // A failed icon download yields null, which leaves imagePath null below.
                        when (val dr = downloadIcon()) {
                            is DownloadResult.DownloadSuccess -> dr.file as File
                            else -> null
                        }
                    } else {
                        null
                    }
                    ShareSDK.getPlatform(SinaWeibo.NAME).apply platform@{

                        Platform.ShareParams().apply {
                            // The same emptiness test as above picks the source: a local icon path
                            // or the remote URL, never both.
                            if (image.imageUrl.isNullOrEmpty()) {
                                this.imagePath = imgFile?.absolutePath
                            } else {
                                this.imageUrl = image.imageUrl
                            }
                            this.text = image.text
                            this.shareType = 2
                            this@platform.platformActionListener = ShareBuilder.listenerLazy
                            share(this)
                        }
                    }
                }
                consumer0.onSuccess()
            } else {
                ToastHelper.showShortToast("分享失败")
            }

        }
    }

    override fun onClickCopyLink() {
        shareProxy.apply {
            val link = this.getShareAction()
            if (link != null) {
                // Copying is synchronous, so success is reported only after copyText has returned.
                copyText(link.link)
                ToastHelper.showShortResToast(R.string.b2)
                consumer0.onSuccess()
            } else {
                ToastHelper.showShortToast("链接复制失败")
            }
        }
    }

    override fun onClickDismiss() {
    }
}
