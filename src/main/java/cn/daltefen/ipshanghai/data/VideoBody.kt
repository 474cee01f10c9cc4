/*
 * Mutable video record: nullable strings start empty rather than null, and size, dimensions and
 * duration start at zero.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class VideoBody : Body() {
    var videoId: String? = ""
    var fileUrl: String? = ""
    var uid: String? = ""
    var type: String? = ""
    var size = 0L
    var width = 0
    var height = 0
    var name: String? = ""
    var playUrl: String? = ""
    var snapshotList: String? = ""
    var status: String? = ""
    var md5: String? = ""
    var duration = 0L
}
