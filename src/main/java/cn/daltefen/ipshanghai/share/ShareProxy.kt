package cn.daltefen.ipshanghai.share

import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData

/**
 * A share dialog as its menu's listener sees it: the builder it shows and the payload of each
 * target, read from that builder. The card dialog names the same payloads differently.
 */
interface ShareProxy {
    fun getBuilder(): ShareBuilder?

    fun setBuilder(builder: ShareBuilder) {}

    fun bindBuilder(builder: ShareBuilder) = setBuilder(builder)

    /** The image saved to the gallery. */
    fun getShareContent(): ShareImage? = getBuilder()?.saveBody

    /** Weibo's text and image. */
    fun getShareImage(): ImageShareData? = getBuilder()?.sinaBody

    /** WeChat's page. */
    fun getShareTarget(): WebShareData? = getBuilder()?.wechatBody

    /** The link copied. */
    fun getShareAction(): LinkData? = getBuilder()?.likeBody

    fun getWeiboContent(): ShareImage? = getShareContent()

    fun getQrContent(): ImageShareData? = getShareImage()

    fun getLinkContent(): WebShareData? = getShareTarget()

    fun getImageContent(): LinkData? = getShareAction()
}
