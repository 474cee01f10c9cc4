/*
 * Wraps one picked ImageItem in a data class, so two events are equal when their items are equal.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem

@Keep
data class PhotoPathEvent(val imageInfo: ImageItem)
