/*
 * Immutable Parcelable record of one video file, holding its address, size in pixels, ID and
 * status, so it can be passed in Bundles or Intents.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Mezzanine(
    val duration: String, // 视频总长度
    val fileName: String, // 视频原始名字
    val fileURL: String, // 视频地址
    val height: Int, // 视频高度
    val videoId: String, // 视频ID
    val width: Int, // 视频宽度
    val status: String//视频状态
) : Parcelable
