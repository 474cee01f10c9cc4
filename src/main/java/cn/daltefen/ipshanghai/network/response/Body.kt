/*
 * Base response holder carrying a requestId, extended by the label and news responses.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep

@Keep
open class Body {

    var requestId: String? = ""
}
