/*
 * A tag pair with an Int id, both nullable; equality and copy come from these two fields.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class TagsItem(
    var tagId: Int? = null,
    var tagName: String? = null
)
