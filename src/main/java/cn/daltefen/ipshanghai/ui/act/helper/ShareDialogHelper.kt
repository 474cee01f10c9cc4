/*
 * Builds a ShareBuilder from a ShareBody, filling the WeChat, Sina and link payloads. It then
 * shows the fragment from createFragment(3) under the tag "share".
 */
package cn.daltefen.ipshanghai.ui.act.helper

import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData

class ShareDialogHelper {

    fun showShare(shareBody: ShareBody, fm: FragmentManager, useFirstTemplate: Boolean = true) {
        val name = if (shareBody.channelName.isNullOrEmpty()) {
            shareBody.title
        } else {
            "${shareBody.title} | ${shareBody.channelName}"
        }
        // A null or empty customCoverUrl gives type 1 and any other value gives type 2.
        // ActShareHelper calls this only in the empty case, so its calls get type 1.
        val shareType = if (shareBody.customCoverUrl.isNullOrEmpty()) {
            1
        } else {
            2
        }
        ShareBuilder().withShareType(
            shareType
        ).withLikeBody(
            LinkData()
        ).withSaveBody(
            ShareImage()
        ).withWechatBody(
            WebShareData().apply {
                title = name
                author = shareBody.authorName
                pic = shareBody.sharePic
                url = shareBody.shareUrl
                type = shareBody.shareType
            }
        ).withSinaBody(
            ImageShareData().apply {
                                // useFirstTemplate picks d2 or e2. Either one gets the name and
                                // share URL but, unlike in ActShareHelper, no download URL.
                                content = ActivityUtils.getApplication().getString(
                                    if (useFirstTemplate) {
                                        R.string.d2
                                    } else {
                                        R.string.e2
                                    }, name,  shareBody.shareUrl
                                )
                // Falls back to sharePic when there is no watermarked cover.
                coverUrl = if (shareBody.watermarkCoverUrl.isNullOrEmpty()) {
                    shareBody.sharePic
                } else {
                    shareBody.watermarkCoverUrl
                }
            }
        ).withLikeBody(
            LinkData().apply {
                url = shareBody.shareUrl
            }
        ).createFragment(3)
            .show(fm, "share")
    }
}
