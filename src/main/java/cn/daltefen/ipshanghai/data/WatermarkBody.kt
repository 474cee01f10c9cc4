/*
 * Pairs an integer watermark type with a string value, defaulting to 0 and empty.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class WatermarkBody : Body() {
    var type = 0

    var value = ""
}
