/*
 * Holds a content item's text with its attachment, image and video lists, on top of Body.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ContentExtraInfoBody : Body() {
    /**
     * content starts empty, not null, while the three lists start null.
     */
    var content: String? = ""
    var attachList: ArrayList<AttachBody>? = null
    var images: ArrayList<WebUrlBody>? = null
    var videos: ArrayList<WebUrlBody>? = null
}
