/*
 * Opens a share dialog for a ShareBody. Without a custom cover, it hands off to ShareDialogHelper.
 * With one, it builds its own ShareBuilder and shows the card dialog at once. It then produces a
 * poster and, on success, adds the poster's file path to the builder and binds it to the dialog.
 * The dialog's ON_DESTROY cancels the coroutine's job, and that job's state decides whether the
 * poster is attached.
 */
package cn.daltefen.ipshanghai.ui.act.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.share.poster.getShareActWorksDetailPoster
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import sharedata.DownloadResult
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ActShareHelper {

    /**
     * The Main dispatcher keeps dialog calls on the main thread. SupervisorJob means a failed
     * share coroutine does not cancel the scope for later shares.
     */
    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    private val shareDialogHelper: ShareDialogHelper by lazy {
        ShareDialogHelper()
    }

    private fun showShareDialog(shareBody: ShareBody, fm: FragmentManager) {
        shareDialogHelper.showShare(shareBody, fm)
    }

    fun share(shareBody: ShareBody, fm: FragmentManager) {
        if (shareBody.customCoverUrl.isNullOrEmpty()) {
            showShareDialog(shareBody, fm)
        } else {
            // Show the card dialog first, then attach the generated poster once it is ready
            coroutineScope.launch {
                // The job is captured so that the dialog's destroy observer can cancel this
                // coroutine, and so the later isActive check can tell whether the dialog is gone.
                val job = coroutineContext[Job]
                try {
                    // Example: title "A" with channelName "B" gives "A | B"; a null or empty
                    // channel gives just "A".
                    val name = if (shareBody.channelName.isNullOrEmpty()) {
                        shareBody.title
                    } else {
                        "${shareBody.title} | ${shareBody.channelName}"
                    }
                    // The builder is later turned into createFragment(1) and cast to
                    // ShareMoreCardDialogFragment. If a different fragment came back, the cast
                    // would throw and the catch below would only log it.
                    val shareBuilder = ShareBuilder().withShareType(
                        1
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
                            // String d2 is formatted with the display name, the share URL and the
                            // configured APK download URL.
                            content = ActivityUtils.getApplication().getString(
                                R.string.d2,
                                name,
                                shareBody.shareUrl,
                                ProtoLoadConfigDataStore.shareDownloadApkUrl
                            )
                            coverUrl = shareBody.watermarkCoverUrl
                        }
                    ).withLikeBody(
                        LinkData().apply {
                            url = shareBody.shareUrl
                        }
                    )
                    (shareBuilder.createFragment(1) as ShareMoreCardDialogFragment)
                        .apply {
                            show(fm, "share")
                            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                                if (event == Lifecycle.Event.ON_DESTROY) {
                                    job?.cancel()
                                }
                            })
                        }.apply {
                            val imagePaths = arrayListOf<String>()
                            // Any result other than DownloadSuccess leaves the list empty, so no
                            // image paths are attached.
                            getShareActWorksDetailPoster(shareBody)
                                .takeIf { it is DownloadResult.DownloadSuccess }
                                ?.let { result ->
                                    imagePaths.add(
                                        ((result as? DownloadResult.DownloadSuccess)
                                            ?.file as? File)?.absolutePath
                                            ?: ""
                                    )
                                }
                            // If the dialog was destroyed while the poster was being produced,
                            // ON_DESTROY has already cancelled the job, so binding is skipped.
                            if (imagePaths.isNotEmpty() && job?.isActive == true) {
                                shareBuilder.withImagePaths(imagePaths)
                                bindBuilder(shareBuilder)
                            }
                        }
                } catch (e: Exception) {
                    // Any exception is only logged, and the dialog may already be showing by then.
                    e.printStackTrace()
                }
            }
        }
    }
}
