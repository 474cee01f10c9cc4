package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * An activity page: header, deadline and tabs; tabInfo is the first tab's content. showDeadLine
 * and openUpload are 1 to show the deadline and the join button.
 */
@Keep
class ActivityDetailBody : Body() {
    var activityId: Long = 0
    var activityCover: String? = ""
    var activityTitle: String? = ""
    var activitySubTitle: String? = ""
    var showDeadLine: Int? = 0
    var deadLineTime: Long = 0
    var activityEnd: Boolean = false
    var openUpload: Int? = 0
    var tabList: ArrayList<TabBody>? = null
    var tabInfo: ActDetailContBody? = null
    var shareInfo: ShareBody? = null
}
