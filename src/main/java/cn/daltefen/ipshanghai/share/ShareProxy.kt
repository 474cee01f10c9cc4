package cn.daltefen.ipshanghai.share

import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData

/**
 * A share dialog as its menu's listeners see it: its builder and what each target shares.
 */
interface ShareProxy {
    fun getBuilder(): ShareBuilder?

    fun setBuilder(builder: ShareBuilder)

    /** The image "save" keeps. */
    fun getShareContent(): ShareImage?

    /** What Weibo shares: a text and an image. */
    fun getShareImage(): ImageShareData?

    /** What WeChat shares: a web page card. */
    fun getShareTarget(): WebShareData?

    /** The link "copy link" copies. */
    fun getShareAction(): LinkData?
}
