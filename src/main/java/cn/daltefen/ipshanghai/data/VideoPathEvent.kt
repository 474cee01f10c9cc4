/*
 * Immutable data class carrying a single VideoModule.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.ui.photo.module.VideoModule

@Keep
data class VideoPathEvent(
    val info: VideoModule
)
