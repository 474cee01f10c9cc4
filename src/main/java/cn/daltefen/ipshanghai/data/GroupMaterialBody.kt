/*
 * Describes one material in a group (id, cover, title, duration, forward type and cover size),
 * with every field non-null and defaulting to zero or empty.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class GroupMaterialBody : Body() {
    /**
     * 素材id
     */
    var materialId: Long = 0

    /**
     * 素材封面
     */
    var coverUrl: String = ""

    /**
     * 素材标题
     */
    var title: String = ""

    /**
     * 时长
     */
    var duration: Long = 0

    /**
     * 跳转类型
     */
    var forwardType: Int = 0

    /**
     * 宽
     */
    var coverWidth: Int = 0

    /**
     * 高
     */
    var coverHeight: Int = 0

}
