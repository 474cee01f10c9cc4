/*
 * Stores what is to be shared (local image paths, an image URL and one payload per share target)
 * along with a share type. Values are set through plain setters or through chainable with* methods
 * that return the same instance. createFragment then builds one of three bottom-sheet dialogs and
 * hands this builder to it, and the dialog reads the payloads back through the getters. The
 * companion holds one lazily built PlatformActionListener that reports each share outcome with a
 * short toast.
 */
package cn.daltefen.ipshanghai.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment
import cn.daltefen.ipshanghai.utils.ToastHelper
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.QqShareData
import sharedata.ShareImage
import sharedata.WebShareData

class ShareBuilder {
    /**
     * Defaults to 0, which matches none of the three type constants; createFragment takes its own
     * argument and never reads this field.
     */
    internal var shareType = 0
    internal var imagePaths: ArrayList<String>? = null
    internal var imageUrl: String? = null
    internal var wechatBody: WebShareData? = null
    internal var qqBody: QqShareData? = null
    internal var sinaBody: ImageShareData? = null
    internal var likeBody: LinkData? = null
    internal var saveBody: ShareImage? = null
    fun getImagePaths(): ArrayList<String>? {
        return imagePaths
    }

    fun getShareType(): Int {
        return shareType
    }

    fun getImageUrl(): String? {
        return imageUrl
    }

    fun getWechatBody(): WebShareData? {
        return wechatBody
    }

    fun getQqBody(): QqShareData? {
        return qqBody
    }

    fun getSinaBody(): ImageShareData? {
        return sinaBody
    }

    fun getLikeBody(): LinkData? {
        return likeBody
    }

    fun getSaveBody(): ShareImage? {
        return saveBody
    }

    fun setImagePaths(imagePaths: ArrayList<String>?) {
        this.imagePaths = imagePaths
    }

    fun setShareType(shareType: Int) {
        this.shareType = shareType
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    fun setLikeBody(likeBody: LinkData?) {
        this.likeBody = likeBody
    }

    fun setQqBody(qqBody: QqShareData?) {
        this.qqBody = qqBody
    }

    fun setSaveBody(saveBody: ShareImage?) {
        this.saveBody = saveBody
    }

    fun setSinaBody(sinaBody: ImageShareData?) {
        this.sinaBody = sinaBody
    }

    fun setWechatBody(wechatBody: WebShareData?) {
        this.wechatBody = wechatBody
    }

    /**
     * Chooses the dialog from the argument only, so a stored shareType has no effect here; for
     * example, type 2 yields SharePreviewCardDialogFragment, and any value other than 1, 2 or 3
     * throws a RuntimeException.
     */
    fun createFragment(@ShareType type: Int): ImmersionIPShanghaiBottomSheetDialogFragment {
        return when (type) {
            TYPE_MORE_CARD -> ShareMoreCardDialogFragment.createInstance(this)
            TYPE_PREVIEW_CARD -> SharePreviewCardDialogFragment.create(this)
            TYPE_NORMAL -> ShareNormalDialogFragment.create(this)
            else -> throw RuntimeException("参数错误，type：$type")
        }
    }

    /**
     * Unlike the other with* methods, this one and withShareType accept null, so they can also
     * clear a value.
     */
    fun withImagePaths(imagePaths: ArrayList<String>?): ShareBuilder {
        this.imagePaths = imagePaths
        return this
    }

    fun withShareType(shareType: Int): ShareBuilder {
        this.shareType = shareType
        return this
    }

    fun withImageUrl(imageUrl: String): ShareBuilder {
        this.imageUrl = imageUrl
        return this
    }

    fun withWechatBody(wechatBody: WebShareData): ShareBuilder {
        this.wechatBody = wechatBody
        return this
    }

    fun withQqBody(qqBody: QqShareData): ShareBuilder {
        this.qqBody = qqBody
        return this
    }

    fun withSinaBody(sinaBody: ImageShareData): ShareBuilder {
        this.sinaBody = sinaBody
        return this
    }

    fun withLikeBody(likeBody: LinkData): ShareBuilder {
        this.likeBody = likeBody
        return this
    }

    fun withSaveBody(saveBody: ShareImage): ShareBuilder {
        this.saveBody = saveBody
        return this
    }

    companion object {
        /**
         * Built on first access; every later call returns that same listener object, so every
         * share uses one shared instance.
         */
        internal val listenerLazy by lazy {
            object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>?) {
                    ToastHelper.showShortToast("分享成功")
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable?) {
                    ToastHelper.showShortToast("分享错误")
                    // The error may be null, in which case only the toast appears.
                    throwable?.printStackTrace()
                }

                override fun onCancel(platform: Platform, i: Int) {
                    ToastHelper.showShortToast("分享取消")
                }
            }
        }
        fun getListener(): PlatformActionListener = listenerLazy

        /**
         * These three values are the only ones createFragment accepts.
         */
        @ShareType
        const val TYPE_MORE_CARD = 1

        @ShareType
        const val TYPE_PREVIEW_CARD = 2

        @ShareType
        const val TYPE_NORMAL = 3
    }
}
