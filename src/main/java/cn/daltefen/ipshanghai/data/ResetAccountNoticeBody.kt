/*
 * Text for an account reset notice. Each field is nullable but starts as an empty string.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ResetAccountNoticeBody : Body() {
    var topTitle: String? = ""
    var title: String? = ""
    var introduction: String? = ""
}
