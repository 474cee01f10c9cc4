package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

/**
 * An image or video inside rich content; duration is shown as given.
 */
@Keep
class WebUrlBody {
    var url: String? = ""
    var duration: String? = ""
}
