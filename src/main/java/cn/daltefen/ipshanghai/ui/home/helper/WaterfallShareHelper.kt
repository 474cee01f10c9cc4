/*
 * Routes a waterfall card's share info to one of three lazily created share helpers based on the
 * card's material type. For some material types it first writes a share type, and sometimes a
 * width and height ratio, into the share info in place.
 */
package cn.daltefen.ipshanghai.ui.home.helper

import androidx.fragment.app.FragmentManager
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.act.helper.ActShareHelper
import cn.daltefen.ipshanghai.ui.act.helper.ShareDialogHelper
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper

class WaterfallShareHelper {
    private val workHelper by lazy {
        ShareWorksHelper()
    }
    private val actHelper by lazy {
        ActShareHelper()
    }
    private val actShareHelper by lazy {
        ShareDialogHelper()
    }

    /**
     * 分享
     * @param body WaterfallFlowCardBody
     * @param fragmentManager FragmentManager
     */
    fun shareWaterfallCard(body: WaterfallFlowCardBody, fragmentManager: FragmentManager) {
        // A card without share info shows nothing.
        val shareInfo = body.shareInfo ?: return
        // Mapping: 2 gives share type 1 with no size change; 1 gives type 2 at 16:9; 3 gives type
        // 3 at 1:1; 5 gives type 4 at 16:9. All four use the works helper.
        when (body.materialType) {
            2 -> {
                // This mutates the card's own shareInfo object, so the value stays on the card
                // after sharing.
                shareInfo.shareType=1
                workHelper.share(shareInfo, fragmentManager)
            }

            1 -> {
                shareInfo.apply {
                    width = 16
                    height = 9
                    shareInfo.shareType=2
                }
                workHelper.share(shareInfo, fragmentManager)
            }

            3 -> {
                shareInfo.apply {
                    width = 1
                    height = 1
                    shareInfo.shareType=3
                }
                workHelper.share(shareInfo, fragmentManager)
            }

            5 -> {
                shareInfo.apply {
                    width = 16
                    height = 9
                    shareInfo.shareType=4
                }
                workHelper.share(shareInfo, fragmentManager)
            }

            6 -> {
                // Material type 6 goes to the activity share helper without changing the share
                // info.
                actHelper.share(shareInfo, fragmentManager)
            }

            else -> {
                // Any other material type opens the generic share dialog with the share info
                // unchanged.
                actShareHelper.showShare(shareInfo, fragmentManager)
            }
        }
    }
}
