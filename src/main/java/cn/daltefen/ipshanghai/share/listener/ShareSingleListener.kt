package cn.daltefen.ipshanghai.share.listener

import callback.ShareCallback
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.AppPackageHelper
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareProxy
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import java.io.File

/**
 * The image preview's menu: it shares the poster image itself, or saves it to the gallery.
 */
class ShareSingleListener(
    private val shareProxy: ShareProxy,
    private val consumer0: ShareCallback
) : ShareListener {

    /** The poster file, once it has been made. */
    private fun imagePath() = shareProxy.getShareContent()?.path?.takeIf { File(it).exists() }

    private fun shareImage(platformName: String, text: String?) {
        val path = imagePath() ?: return ToastHelper.showShortToast("分享失败")
        val params = Platform.ShareParams()
        params.setImagePath(path)
        text?.let { params.setText(it) }
        params.setShareType(Platform.SHARE_IMAGE)
        val platform = ShareSDK.getPlatform(platformName)
        platform.setPlatformActionListener(ShareBuilder.getListener())
        platform.share(params)
        consumer0()
    }

    override fun onClickCopyLink() {}

    override fun onClickSina() = shareImage(SinaWeibo.NAME, shareProxy.getShareImage()?.text)

    override fun onClickWechat() {
        if (!AppPackageHelper.isAppInstalled("com.tencent.mm")) return ToastHelper.showShortResToast(R.string.c2)
        shareImage(Wechat.NAME, null)
    }

    override fun onClickWechatMoments() {
        if (!AppPackageHelper.isAppInstalled("com.tencent.mm")) return ToastHelper.showShortResToast(R.string.c2)
        shareImage(WechatMoments.NAME, null)
    }

    override fun onClickSaveLocal() {
        val path = imagePath() ?: return ToastHelper.showShortResToast(R.string.R1)
        try {
            FileHelper.saveImageToGallery(File(path), "poster_${System.currentTimeMillis()}.png", "image/png")
            ToastHelper.showShortResToast(R.string.S1)
        } catch (e: Exception) {
            ToastHelper.showShortResToast(R.string.R1)
        }
        consumer0()
    }
}
