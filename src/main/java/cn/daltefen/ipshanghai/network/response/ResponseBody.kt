/*
 * Generic API envelope implementing ApiResponse: success means code is exactly 200, message maps
 * to desc, and obj is a non-null map that starts empty.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import androidx.collection.ArrayMap
import cn.bratetia.android.net.response.ApiResponse

@Keep
class ResponseBody<T> : ApiResponse<T> {

    override var code: Int? = null
    var desc: String? = null
    var time: Long? = null
    override var data: T? = null
    val obj: ArrayMap<String, Any> = ArrayMap()
    var requestId: String? = ""

    override val message: String?
        get() = desc

    override fun isSuccess() = code == 200
}
