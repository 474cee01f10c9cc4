/*
 * Parcelable video summary that can be converted into a mutable VideoBody.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoExtraInfo(
    val videoId: String,
    val duration: Int,
    val fileUrl: String,
    val width: Int,
    val height: Int,

    val name: String,
    val playUrl: String,
) : Parcelable {
    /** The video as the player takes it. */
    fun toVideoBody() = VideoBody().also {
        it.videoId = videoId
        // VideoBody keeps duration as Long; fields not copied here, such as size and md5, keep
        // their defaults.
        it.duration = duration.toLong()
        it.fileUrl = fileUrl
        it.width = width
        it.height = height
        it.name = name
        it.playUrl = playUrl
    }
}
