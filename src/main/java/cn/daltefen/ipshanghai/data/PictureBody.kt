/*
 * Describes one picture: its size, name, source address and dimensions. Every field is non-null,
 * so an absent value reads as 0 or an empty string.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class PictureBody : Body() {
    var size: Long = 0
    var name: String = ""
    var originSrc: String = ""
    var imageWidth: Int = 0
    var imageHeight: Int = 0
}
