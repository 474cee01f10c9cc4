package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * An attachment of a work or activity.
 */
@Keep
class AttachBody : Body() {
    var attachId: Long = 0
    var name: String? = ""
    var originSrc: String = ""
}
