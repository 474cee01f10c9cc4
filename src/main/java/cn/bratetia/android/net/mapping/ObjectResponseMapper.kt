/*
 * Accepts data of any type, null included, because allowsNull always returns true; data that is
 * itself an unsuccessful ApiResponse becomes an UNKNOWN ApiException with that response's message,
 * and null becomes a placeholder object.
 */
package cn.bratetia.android.net.mapping

import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.net.response.ApiResponse

/**
 * 通用返回mapper
 * 泛型为Object表示任意类型都接受
 */
class ObjectResponseMapper : ResponseMapper<Any?, Any>() {
    companion object {
        /**
         * One shared sentinel is returned for null data, which keeps transform's result non-null.
         */
        private val nullValue = Any()
    }

    override fun allowsNull(value: Any?): Boolean {
        return true
    }

    override fun transform(value: Any?): Any {
        if (value != null && value is ApiResponse<*>) {
            val response = value as ApiResponse<*>?
            if (!response!!.isSuccess()) {
                throw ApiException(
                    ApiException.ErrorCode.UNKNOWN,
                    RuntimeException("data is $value"),
                    response.message
                )
            }
            return response
        }

        return value
            ?: nullValue
    }
}
