package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * The answer to a like: the new count.
 */
@Keep
class LikeBody : Body() {
    var likeCount: Int? = null
}
