package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * 关于我们: the text of the about page, HTML allowed in aboutUs.
 */
@Keep
class AboutUsBody : Body() {
    var aboutUs: String? = ""
    var copyright: String? = ""
    var filing: String? = ""
    var filingLink: String? = ""
}
