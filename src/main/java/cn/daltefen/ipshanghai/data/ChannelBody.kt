package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * A channel (category): forwardType tells where a tap leads, channelResType picks the
 * placeholder art.
 */
@Keep
class ChannelBody : Body() {
    var channelId: Long? = 0
    var title: String? = ""
    var titleEn: String? = ""
    var forwardType: Int? = 0
    var channelResType: Int? = 0
    var picCard: String? = ""
    var picChannelTop: String? = ""
}
