/*
 * Shows the share dialog for a user's home page and then swaps in a generated poster image once it
 * has been obtained. Each public method launches a coroutine on one shared main-thread scope,
 * fills WeChat, Sina, save and link bodies into a ShareBuilder, and shows the dialog fragment
 * created from that builder. It then ties the coroutine's Job to the fragment's lifecycle, so
 * destroying the dialog cancels the pending poster work. If the poster result is a success and the
 * coroutine is still active, the builder gets the file path and is handed back to the
 * already-visible fragment. Exceptions inside each coroutine are caught and printed.
 */
package cn.daltefen.ipshanghai.ui.home.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment
import sharedata.DownloadResult
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData
import cn.daltefen.ipshanghai.share.poster.obtainPersonalPoster
import cn.daltefen.ipshanghai.share.poster.obtainPersonalUserPoster
import cn.daltefen.ipshanghai.store.ShareBodyDataStore
import cn.daltefen.ipshanghai.data.ShareBody
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UserShareHelper {

    /**
     * Created lazily and shared by both methods. Dispatchers.Main lets the coroutine show
     * fragments directly, and SupervisorJob keeps one failed share coroutine from cancelling the
     * others.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * <p>分享官方奖杯</p><br/>
     * @param fm 用于显示分享弹窗
     */
    fun shareTrophy(fm: FragmentManager) {
        // With no stored share body, nothing is launched and no dialog appears.
        val shareBody = ShareBodyDataStore.instance.getShareBody() ?: return
        scope.launch {
            try {
                var title =
                    if (shareBody.channelName.isNullOrEmpty()) {
                        shareBody.title
                    } else {
                        "${shareBody.title} | ${shareBody.channelName}"
                    }
                // The title both bodies use is the author name plus the home-page suffix; for
                // example, author "A" gives "A | 主页".
                title = "${shareBody.authorName} | 主页"
                val wechatBody = WebShareData()
                wechatBody.title = title
                wechatBody.url = shareBody.shareUrl
                wechatBody.shareType = shareBody.shareType
                val sinaBody = ImageShareData()
                // Formats string resource d2 with the title and the share URL as its two
                // arguments.
                sinaBody.text = ActivityUtils.getApplication().getString(R.string.d2, title, shareBody.shareUrl)
                val shareBuilder = ShareBuilder()
                    .withSaveBody(ShareImage())
                    .withWechatBody(wechatBody)
                    .withSinaBody(sinaBody)
                    .withLikeBody(LinkData().apply { url = shareBody.shareUrl })
                val fragment =
                    shareBuilder.createFragment(2) as SharePreviewCardDialogFragment
                fragment.show(fm, "share")
                // Captures this coroutine's own Job so the observer below can cancel it when the
                // dialog reaches ON_DESTROY. The poster download then stops instead of updating a
                // closed dialog.
                val job = coroutineContext[Job]
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        job?.cancel()
                    }
                })
                val bitmap = obtainPersonalPoster(shareBody)
                // The isActive check skips the update when the dialog was destroyed while the
                // poster was being obtained.
                if (bitmap is DownloadResult.DownloadSuccess && isActive) {
                    val saveFile = bitmap.file as File
                    // The poster path replaces the empty save image and becomes the image of the
                    // WeChat and Sina bodies. The same body objects are set again, and setBuilder
                    // pushes the result to the shown fragment.
                    shareBuilder.setImageUrl(saveFile.absolutePath)
                    shareBuilder.withSaveBody(ShareImage().apply { path = saveFile.absolutePath })
                    wechatBody.imagePath = saveFile.absolutePath
                    sinaBody.imagePath = saveFile.absolutePath
                    shareBuilder.withWechatBody(wechatBody)
                    shareBuilder.withSinaBody(sinaBody)
                    fragment.setBuilder(shareBuilder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * <p>分享二级个人页</p><br/>
     * @param shareBody 数据
     * @param fm 用于显示分享弹窗
     */
    fun shareUser(shareBody: ShareBody, fm: FragmentManager) {
        // Unlike shareTrophy, the body comes from the caller, so there is no early return for a
        // missing body.
        scope.launch {
            try {
                var title =
                    if (shareBody.channelName.isNullOrEmpty()) {
                        shareBody.title
                    } else {
                        "${shareBody.title} | ${shareBody.channelName}"
                    }
                title = "${shareBody.authorName} | 主页"
                // Before any poster exists, the author's head image serves as the WeChat and Sina
                // image. The link body carrying the share URL is applied last.
                val shareBuilder = ShareBuilder()
                    .withShareType(1)
                    .withLikeBody(LinkData())
                    .withSaveBody(ShareImage())
                    .withWechatBody(
                        WebShareData().apply {
                            this.title = title
                            imagePath = shareBody.authorHeadImg
                            url = shareBody.shareUrl
                            shareType = shareBody.shareType
                        })
                    .withSinaBody(
                        ImageShareData().apply {
                            text = ActivityUtils.getApplication().getString(R.string.d2, title, shareBody.shareUrl)
                            imagePath = shareBody.authorHeadImg
                        })
                    .withLikeBody(LinkData().apply {
                        url = shareBody.shareUrl
                    })
                val fragment =
                    shareBuilder.createFragment(1) as ShareMoreCardDialogFragment
                fragment.show(fm, "share")
                val job = coroutineContext[Job]
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        job?.cancel()
                    }
                })
                // On success, the poster path becomes the only entry in the image paths, and
                // bindBuilder refreshes the already-shown fragment.
                val bitmap = obtainPersonalUserPoster(shareBody)
                if (bitmap is DownloadResult.DownloadSuccess && isActive) {
                    val saveFile = bitmap.file as File
                    shareBuilder.withImagePaths(arrayListOf(saveFile.absolutePath))
                    fragment.bindBuilder(shareBuilder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
