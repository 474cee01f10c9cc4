/*
 * An image address and size held immutably. url may be null, while height and width must be given.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class UploadAIDrawImageBody(
    val url: String?,
    val height: Int,
    val width: Int
)
