/*
 * Group entry Body; a default-built instance has groupId 0, title 不选择 and empty abstract info.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
data class GroupBody(
    val groupId: Int = 0,
    val title: String = "不选择",
    val abstractInfo: String = ""
) : Body()
