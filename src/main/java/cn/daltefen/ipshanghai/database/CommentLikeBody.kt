package cn.daltefen.ipshanghai.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A comment the user has liked on this device.
 */
@Entity(tableName = "comment_like_body")
data class CommentLikeBody(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val commentId: String?
)
