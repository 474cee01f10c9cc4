package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The publishing page's "ext" JSON for an AI-drawn picture: {"AIPictureInfo": {...}}.
 */
@Keep
class AIPictureInfoBody(
    @SerializedName("AIPictureInfo")
    val pictureInfo: AIPictureContentInfoBody
)
