/*
 * Holds one edited work as mutable nullable properties, most starting empty or zero; materialId
 * and materialTime start null instead, and both the picture and video extras are fields whatever
 * the type.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * A work as the publishing page edits it: type 1 video, 2 picture.
 */
@Keep
class MaterialBody : Body() {
    var materialId: Long? = null
    var type: Int? = 0
    var title: String? = ""
    var abstractInfo: String? = ""
    var coverUrl: String? = ""
    var coverWidth: Int? = 0
    var coverHeight: Int? = 0
    var groupId: Int? = 0
    var groupTitle: String? = null
    var activityId: Long? = 0
    var activityTitle: String? = null
    var materialAuthor: String? = ""
    var materialTime: Long? = null
    var tagsItems: ArrayList<TagsItem>? = null
    var pictureExtraInfo: PictureExtraInfo? = null
    var videoExtraInfo: VideoExtraInfo? = null
}
