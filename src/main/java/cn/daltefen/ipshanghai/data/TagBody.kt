/*
 * A tag whose id and name are nullable and start as null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class TagBody : Body() {
    var id: Long? = null
    var name: String? = null
}
