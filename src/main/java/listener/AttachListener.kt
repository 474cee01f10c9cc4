package listener

import cn.daltefen.ipshanghai.data.AttachBody

/**
 * Click on an attachment (appendix) of an event or article, to download it.
 */
fun interface AttachListener {
    fun onAttachClick(attach: AttachBody)
}
