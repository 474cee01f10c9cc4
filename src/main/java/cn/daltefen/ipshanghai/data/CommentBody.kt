/*
 * Holds one comment, which can carry nested replies of the same type in childList, and can be
 * passed between Android components as a Parcelable.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CommentBody(
    var childList: ArrayList<CommentBody>? = null,
    var clientType: Int,
    var commentFloor: Int,
    val childNum: String? = null,
    val commentId: Long = 0,
    val content: String? = null,
    val objectType: Int = 0,
    val parentId: Long,
    val quoteId: Long,
    val pubTime: String? = null,
    val quoteUserInfo: UserBody?,
    val userInfo: UserBody?,
    val materialId: Long,
    val createTime: String?,
    val ipPlace: String? = null,
    var likeCount: Int = 0,
    var hasLike: Boolean = false,
    var expandCount: Int = 2,
    var isExpandText: Boolean = false,

) : Parcelable
