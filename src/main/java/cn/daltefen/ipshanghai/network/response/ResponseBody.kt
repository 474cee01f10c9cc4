package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import androidx.collection.ArrayMap

@Keep
class ResponseBody<T> {

    var code: Int? = null
    var desc: String? = null
    var time: Long? = null
    var data: T? = null
    val obj: ArrayMap<String, Any> = ArrayMap()
    var requestId: String? = ""

    /**
     * Only code 200 counts as success, and a null code counts as failure.
     */
    fun isSuccess() = code == 200
}
