/*
 * Opens a share dialog for a work and then, in the same coroutine, downloads one or two poster
 * images to attach to it. The title, WeChat web data, Sina image data and link data are built
 * first, so the dialog appears before any download starts. The coroutine's Job is cancelled when
 * the dialog reaches ON_DESTROY, and the later isActive check keeps images from being bound to a
 * destroyed dialog. Posters are only bound when at least one download succeeded, and any exception
 * is printed rather than rethrown.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.share.poster.getShareNormalWorksDetailPoster
import cn.daltefen.ipshanghai.share.poster.getShareSpecialWorksDetailPoster
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import sharedata.DownloadResult
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData

class ShareWorksHelper {

    /**
     * Main dispatcher keeps showing and rebinding the fragment on the UI thread; SupervisorJob
     * keeps one failing share coroutine from cancelling the scope for later calls.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun share(shareBody: ShareBody, fm: FragmentManager) {
        scope.launch {
            try {
                var title = shareBody.title
                // Example: title "A" with channelName "B" becomes "A | B"; a null or empty channel
                // leaves the title unchanged.
                if (shareBody.channelName.isNullOrEmpty().not()) {
                    title += " | ${shareBody.channelName}"
                }

                // 1: default share, 2: custom cover image share
                val shareType = if (shareBody.customCoverUrl.isNullOrEmpty()) {
                    1
                } else {
                    2
                }

                val wechatBody = WebShareData().apply {
                    this.title = title
                    this.author = shareBody.authorName
                    this.image = shareBody.sharePic
                    this.url = shareBody.shareUrl
                    this.type = shareBody.shareType
                }
                val sinaBody = ImageShareData().apply {
                    this.content = ActivityUtils.getApp().getString(
                        R.string.f2,
                        title,
                        shareBody.authorName,
                        shareBody.shareUrl
                    )
                    this.watermarkCoverUrl = shareBody.watermarkCoverUrl
                }
                val likeBody = LinkData().apply {
                    this.url = shareBody.shareUrl
                }

                val builder = ShareBuilder()
                    .withShareType(shareType)
                    .withLikeBody(LinkData())
                    .withSaveBody(ShareImage())
                    .withWechatBody(wechatBody)
                    .withSinaBody(sinaBody)
                    .withLikeBody(likeBody)
                // A ClassCastException here lands in the catch below, so no dialog is shown.
                val fragment = builder.createFragment(1) as ShareMoreCardDialogFragment
                fragment.show(fm, "share")
                // Captured so the lifecycle observer can cancel this coroutine when the dialog is
                // destroyed during the downloads.
                val job = coroutineContext[Job]
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        job?.cancel()
                    }
                })

                val imagePaths = arrayListOf<String>()
                // The special poster is only requested when a custom cover exists; downloads run
                // one after another, so paths end up ordered special first, then normal.
                val downloadSpecial = if (shareBody.customCoverUrl.isNullOrEmpty()) {
                    null
                } else {
                    getShareSpecialWorksDetailPoster(shareBody)
                }
                val downloadNormal = getShareNormalWorksDetailPoster(shareBody)
                if (downloadSpecial is DownloadResult.DownloadSuccess) {
                    // Failed results add nothing; a success whose data is not a File adds an empty
                    // string.
                    imagePaths.add((downloadSpecial.data as? File)?.absolutePath.orEmpty())
                }
                if (downloadNormal is DownloadResult.DownloadSuccess) {
                    imagePaths.add((downloadNormal.data as? File)?.absolutePath.orEmpty())
                }
                // If both downloads fail, the dialog keeps the builder it was created with and
                // gets no image paths.
                if (imagePaths.isNotEmpty() && isActive) {
                    builder.withImagePaths(imagePaths)
                    fragment.bindBuilder(builder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
