package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * An activity a work can join. The no-argument one is the "不参加" entry, id 0.
 */
@Keep
class ActivityBody @JvmOverloads constructor(
    var activityId: Long = 0,
    var activityShowName: String? = "不参加"
) : Body() {
    var activityName: String? = null
}
