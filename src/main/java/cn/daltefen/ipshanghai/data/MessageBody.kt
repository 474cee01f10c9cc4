package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * A message to the user about one of their works (objType 1) or collections (objType 2);
 * redDot "0" when read.
 */
@Keep
class MessageBody : Body() {
    var title: String? = ""
    var summary: String? = ""
    var createTime: Long = 0
    var redDot: String? = "0"
    var objType: Int? = 0
    var optType: Int? = 0
    var objId: Long = 0
    var linkType: Int? = 0
    var materialTitle: String? = ""
    var materialAbstractInfo: String? = ""
}
