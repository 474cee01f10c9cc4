package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * The content of one tab of an activity page. showContent 1 shows tabContent and attachList.
 */
@Keep
class ActDetailContBody : Body() {
    var activityId: Long = 0
    var showContent: Int? = 0
    var tabContent: String? = null
    var attachList: ArrayList<AttachBody>? = null
    var nodeList: ArrayList<NodeBody>? = null
    var images: ArrayList<WebUrlBody>? = null
    var videos: ArrayList<WebUrlBody>? = null
}
