package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * A work's detail page: the work, its author, counts and flags, its collection, activities,
 * tags, first comments and share data. empowerType 1 free, 2 points, 3 contact to buy.
 */
@Keep
class WorksDetailBody : Body() {
    var materialId: Long = 0
    var cardType: Int = 0
    var type: Int? = 0
    var title: String? = ""
    var abstractInfo: String? = ""
    var coverUrl: String? = ""
    var coverWidth: Int = 0
    var coverHeight: Int = 0
    var materialAuthor: String? = ""
    var materialTime: Long = 0
    var userInfo: UserBody? = null
    var hasLike: Boolean = false
    var likeCount: Int = 0
    var hasFavorite: Boolean = false
    var commentCount: Int = 0
    var commentList: ArrayList<CommentBody>? = null
    var empowerType: Int = 0
    var empowerPrice: String? = ""
    var contactInfo: String? = ""
    var groupId: Long = 0
    var groupTitle: String? = ""
    var groupMaterialList: ArrayList<GroupMaterialBody>? = null
    var activityList: ArrayList<ActivityBody>? = null
    var tagsItems: ArrayList<TagItemBody>? = null
    var pictureExtraInfo: PictureExtraInfo? = null
    var videoExtraInfo: VideoExtraInfo? = null
    var contentExtraInfo: ContentExtraInfoBody? = null
    var shareInfo: ShareBody? = null
}
