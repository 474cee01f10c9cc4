/*
 * Base RxJava Function that unwraps an ApiResponse into the value a subclass produces: apply
 * throws the ApiException built by ApiException.fromResponse when the response is not successful,
 * then rejects null data with PARSE_ERROR unless allowsNull permits it, and only after both checks
 * hands the data to transform.
 */
package cn.bratetia.android.net.mapping

import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.net.response.ApiResponse

import io.reactivex.functions.Function

/**
 * 返回值解析器
 * @param R 返回值的data类型
 * @param T 函数转换后的类型
 */
abstract class ResponseMapper<R, T> : Function<ApiResponse<R>, T> {
    /**
     * 是否允许为null值
     */
    abstract fun allowsNull(value: R?): Boolean

    @Throws(ApiException::class)
    override fun apply(httpResponse: ApiResponse<R>): T? {
        val exception: ApiException? = ApiException.fromResponse(httpResponse)
        if (exception != null) {
            throw exception
        } else {
            val data = httpResponse.data
            // allowsNull is asked only when data is null, so it always receives null here and
            // returning true lets transform handle the missing value.
            if (data == null && !allowsNull(data)) {
                throw ApiException(
                    ApiException.ErrorCode.PARSE_ERROR,
                    RuntimeException(" Response data is null, and not handler"),
                    " Response data is null, and not handler"
                )
            } else {
                return transform(data)
            }
        }
    }

    /**
     * 方法调用者自定义的转换内容
     * @param value 服务器返回的原始内容
     * @return 经过转换之后的值 要求为泛型T
     */
    abstract fun transform(value: R?): T
}
