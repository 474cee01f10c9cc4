/*
 * Holds per-type channel ids, an activity and feature switches, all nullable so absent values stay
 * null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class UploadConfigBody : Body() {
    // 视频投稿频道参数
    var videoChannelId: Int? = null

    // 图文投稿频道参数
    var picChannelId: Int? = null

    // 设计投稿频道参数
    var designChannelId: Int? = null

    // 活动id
    var aiActivityId: Long? = null

    var aiActivityName: String? = null

    // 是否开启交易功能
    var openTrade: Boolean? = null

    var openUploadSelectActivity: Boolean? = null

    /**
     * Only type 2 gives picChannelId; any other value, e.g. 3, returns videoChannelId.
     */
    fun getChannelIdBy(type: Int): Int? = if (type == 2) picChannelId else videoChannelId
}
