package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

/**
 * An AI-drawn picture handed to the publishing page: its size and address.
 */
@Keep
class AIPictureContentInfoBody(
    val imageWidth: Int,
    val imageHeight: Int,
    val originSrc: String?
)
