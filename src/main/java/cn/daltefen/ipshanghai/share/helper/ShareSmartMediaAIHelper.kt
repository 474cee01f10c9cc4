/*
 * Shows a share preview dialog at once and fills in a generated poster image when it is ready.
 * share runs on a main-thread scope. It builds a web body titled with the post and an image body
 * whose text is formatted from the title, the share URL and the configured APK download URL, shows
 * the fragment, and then awaits getShareSmartMediaPoster. On success the poster path goes into the
 * builder, the save body and both share bodies, and the builder is handed back to the fragment. On
 * any other result the dialog keeps its initial bodies, which have no image.
 */
package cn.daltefen.ipshanghai.share.helper

import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.share.ShareBuilder
import cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment
import cn.daltefen.ipshanghai.share.listener.ShareListener2
import cn.daltefen.ipshanghai.share.poster.getShareSmartMediaPoster
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import sharedata.DownloadResult
import sharedata.ImageShareData
import sharedata.ShareImage
import sharedata.WebShareData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

class ShareSmartMediaAIHelper {

    /**
     * The Main dispatcher is needed because the fragment is shown from this coroutine, and the
     * SupervisorJob keeps one failed share from cancelling the scope for later calls.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun share(shareBody: ShareBody,fm: FragmentManager,callback: ShareListener2? = null) {
        scope.launch {
            try {
                val wechatBody = WebShareData()
                wechatBody.title = shareBody.title
                val sinaBody = ImageShareData()
                sinaBody.content = ActivityUtils.getApplication().getString(R.string.e2,shareBody.title, shareBody.shareUrl, ProtoLoadConfigDataStore.shareDownloadApkUrl)

                val shareImageBody = ShareImage()
                val shareBuilder = ShareBuilder().withSaveBody(shareImageBody).withWechatBody(wechatBody)
                    .withSinaBody(sinaBody)
                // The dialog is shown before the poster exists, so the user does not wait for
                // generation to see it.
                val shareFragment = shareBuilder.createFragment(2) as SharePreviewCardDialogFragment
                shareFragment.listener = callback
                shareFragment.show(fm,"share")
                // This suspends while the dialog is already visible; the result decides whether
                // the bodies gain an image.
                val result = getShareSmartMediaPoster(shareBody)
                when (result) {
                    is DownloadResult.DownloadSuccess -> {
                        val file = result.file as File
                        shareBuilder.setImageUrl(file.absolutePath)
                        val shareImage = ShareImage()
                        shareImage.path = file.absolutePath
                        shareBuilder.withSaveBody(shareImage)
                        wechatBody.url = file.absolutePath
                        sinaBody.imagePath = file.absolutePath
                        shareBuilder.withWechatBody(wechatBody)
                        shareBuilder.withSinaBody(sinaBody)
                        // The same builder and body objects are mutated and then passed again to
                        // the already shown fragment.
                        shareFragment.setBuilder(shareBuilder)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Any failure, including a failed cast, is only logged, and the callback is not
                // invoked from here.
                e.printStackTrace()
            }
        }
    }
}
