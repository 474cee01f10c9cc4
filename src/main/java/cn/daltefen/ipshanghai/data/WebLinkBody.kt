package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

/**
 * A link a web page asks the app to open: a content id and where it leads.
 */
@Keep
class WebLinkBody {
    var contId: String? = "0"
    var forwardType: Int = 0
}
