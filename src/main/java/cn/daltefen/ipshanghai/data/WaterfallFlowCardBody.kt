/*
 * Models one list card with author, material, counters, flags, audit, share and watermark data;
 * childList nests cards of the same type, and the companion builds a marker card.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

import java.util.ArrayList

@Keep
class WaterfallFlowCardBody : Body() {
    var authorId = 0
    var userInfo: UserBody? = null
    var materialId = 0L
    var materialType = 0
    var cardMode = 0
    var cardType = 0
    var title = ""
    var abstractInfo: String? = ""
    var commentCount = 0
    var likeCount = 0
    var materialCount = 0
    var hasLike = false
    var hasComment = false
    var auditStatus = 0
    var auditMessage: String? = ""
    var link: String? = ""
    var images: ImageContainerBody? = null
    var adInfo: AdInfo? = null

    // 投票参数
    var openVote = false
    var hasVote = false

    var shareInfo: ShareBody? = null

    // 是否为推荐内容
    var recommend: Boolean? = false
    var publishTime = 0L

    var watermark: WatermarkBody? = null

    // 转发类型
    var forwardType = 0

    /**
     * Defaults to null, not an empty list.
     */
    var childList: ArrayList<WaterfallFlowCardBody>? = null

    companion object {
        // 列表末尾的"没有更多"卡片
        fun createNoMoreBody(): WaterfallFlowCardBody {
            val body = WaterfallFlowCardBody()
            // Every other field keeps its default, so only cardMode marks this card.
            body.cardMode = 10002
            return body
        }
    }
}
