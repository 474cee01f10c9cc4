package cn.bratetia.android.net.response

/**
 * The envelope every API answer comes in: a code, a message, the data, and whether the call
 * succeeded. network.response.ResponseBody is the app's one.
 */
interface ApiResponse<out T> {
    val code: Int?
    val message: String?
    val data: T?

    fun isSuccess(): Boolean
}
