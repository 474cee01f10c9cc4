/*
 * Mutable response body for one audio item's metadata and URLs; every field starts at zero or an
 * empty string, so no field is ever null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class MusicBody : Body() {
    var duration: Long = 0

    var fileUrl: String = ""

    var md5: String = ""

    var name: String = ""

    var playUrl: String = ""

    var projectId: String = ""

    var size: String = ""

    var type: String = ""

    var videoId: String = ""

    var waveform: String = ""
}
