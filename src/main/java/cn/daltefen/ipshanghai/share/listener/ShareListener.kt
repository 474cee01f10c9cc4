package cn.daltefen.ipshanghai.share.listener

/**
 * What a share menu's buttons do.
 */
interface ShareListener {
    fun onClickCopyLink()

    fun onClickSina()

    fun onClickWechat()

    fun onClickWechatMoments()

    /** Saves the shared image to the gallery; only the image preview offers it. */
    fun onClickSaveLocal() {}

    fun onClickDismiss() {}
}
