/*
 * Image source with width and height, defaulting to an empty string and 0.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ImageBody : Body() {

    var src: String = ""
    var width: Int = 0
    var height: Int = 0

    /**
     * Prints height before width, then src inside single quotes.
     */
    override fun toString(): String {
        return (("ImageBody(height=" + height) + ", width=" + width) + ", src='" + src + "')"
    }
}
