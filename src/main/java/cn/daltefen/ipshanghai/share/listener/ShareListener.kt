package cn.daltefen.ipshanghai.share.listener

/**
 * What a share menu's buttons do; one implementation per kind of share dialog.
 */
interface ShareListener {
    fun onClickWechat()

    fun onClickWechatMoments()

    fun onClickSina()

    fun onClickCopyLink()

    /** Saves the shared image to the gallery (the preview card's button). */
    fun saveLocal() {}

    fun onClickDismiss() {}

    fun onShareDismissed() {}
}
