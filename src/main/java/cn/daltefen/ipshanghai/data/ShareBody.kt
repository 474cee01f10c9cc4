/*
 * Collects the titles, author details, images and links used to share one item, with its size and
 * share type. Most strings default to empty, so an unset value reads as blank.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class ShareBody : Body() {

    var abstractInfo: String? = ""
    var authorHeadImg: String? = ""
    var authorName: String? = ""
    var authorProfile: String? = ""
    var channelName: String? = ""
    /**
     * The two custom cover text fields start as null instead of empty, so an unset value stays
     * distinguishable from a blank one.
     */
    var customCoverAuthorName: String? = null
    var customCoverTitle: String? = null
    var height = 0
    var pubTime: String? = ""
    /**
     * Nullable, but defaults to 0 like the numeric size fields.
     */
    var pubTimeLong: Long? = 0
    var qrCodeShareUrl: String? = ""
    var shareType = 0
    var shareUrl: String? = ""
    var watermarkCoverUrl: String? = ""
    var width = 0
    var bigPicCoverUrl: String? = ""
    var title: String? = ""
    var customCoverUrl: String? = ""
    var sharePic: String? = ""
}
