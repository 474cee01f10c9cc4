/*
 * Holds a collection's detail: cover, title, abstract, favorite state, linked material type, share
 * info, card area size and an optional page of collection cards.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class GroupDetailBody : Body() {
    /**
     * 合集海报
     */
    var coverUrl: String? = ""

    /**
     * 合集名称
     */
    var title: String? = ""

    /**
     * 合集简介
     */
    var abstractInfo: String? = ""

    /**
     * 合集是否收藏
     */
    var hasFavorite: Boolean = false

    /**
     * 关联的素材类型
     */
    var type: Int = 0

    /**
     * 分享信息
     */
    var shareInfo: ShareBody? = null

    /**
     * cardMode defaults to 0, and this class puts no range check on it.
     */
    var cardMode = 0

    /**
     * 素材区宽
     */
    var coverWidth = 0

    /**
     * 素材区高
     */
    var coverHeight = 0

    /**
     * 素材列表
     */
    var page: PageBody<CollectionCardBody>? = null
}
