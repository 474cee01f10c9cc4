/*
 * Defines the exception used across the network layer, carrying an int code, an optional cause, a
 * message and a server payload. fromResponse turns a missing or unsuccessful ApiResponse into an
 * ApiException and returns null for a successful one. fromThrowable maps HTTP, parsing,
 * connection, SSL and timeout throwables onto the ErrorCode constants, each with a fixed
 * user-facing message. The ErrorCode and HttpStatus annotation classes hold the constants, and
 * ErrorCode is also placed on the code field and parameter.
 */
package cn.bratetia.android.net.response

import android.net.ParseException
import android.text.TextUtils
import android.util.MalformedJsonException

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

/**
 * 网络请求异常
 */
class ApiException @JvmOverloads constructor(
    @param:ErrorCode @field:ErrorCode val code: Int,
    cause : Throwable?=null,
    message: String? = "",
    val data: Any? = ""
) : Exception(message,cause) {

    /**
     * 异常码
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ErrorCode {
        /**
         * The values run from 1000 to 1006 and skip 1004; code can also hold a server-supplied
         * value from fromResponse, so it is not limited to these constants.
         */
        companion object {
            /**
             * 未知错误
             */
            const val UNKNOWN = 1000

            /**
             * 解析错误
             */
            const val PARSE_ERROR = 1001

            /**
             * 网络错误
             */
            const val NETWORK_ERROR = 1002

            /**
             * 协议出错
             */
            const val HTTP_ERROR = 1003

            /**
             * 证书出错
             */
            const val SSL_ERROR = 1005

            /**
             * 连接超时
             */
            const val TIMEOUT = 1006
        }

    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class HttpStatus {
        /**
         * Only these statuses get their own message in fromThrowable; any other HTTP status falls
         * to the generic branch.
         */
        companion object {
            /**
             * 未授权
             */
            const val UNAUTHORIZED = 401

            /**
             * 拒绝执行
             */
            const val FORBIDDEN = 403

            /**
             * 404错误
             */
            const val NOT_FOUND = 404

            /**
             * 请求超时
             */
            const val REQUEST_TIMEOUT = 408

            /**
             * 500错误
             */
            const val INTERNAL_ERROR = 500

            /**
             * 503错误
             */
            const val SERVICE_UNAVAILABLE = 503
        }
    }

    companion object {
        /**
         * Returns null only when the response is present and isSuccess() is true, so a non-null
         * result always means failure.
         */
        fun fromResponse(apiResponse: ApiResponse<*>?): ApiException? {
            var ex: ApiException? = null
            if (apiResponse != null) {
                if (!apiResponse.isSuccess()) {
                    // TextUtils.isEmpty treats both null and "" as empty, so the message is never
                    // blank and falls back to the fixed text tagged -001.
                    val msg: String? = if (TextUtils.isEmpty(apiResponse.message)) {
                        "请求失败，请重试（-001）"
                    } else {
                        apiResponse.message
                    }

                    // The server's own code is kept when it is present, otherwise UNKNOWN is used;
                    // for example a response with code 2001 yields an exception with code 2001,
                    // and the response data is copied into data.
                    ex = ApiException(
                        apiResponse.code ?: ErrorCode.UNKNOWN,
                        RuntimeException(msg), msg, apiResponse.data
                    )
                }
            } else {
                // A null response gets UNKNOWN with the text tagged -002, which tells it apart
                // from a failure the server reported.
                val msg = "请求失败，请重试（-002）"
                ex = ApiException(
                    ErrorCode.UNKNOWN,
                    RuntimeException(msg), msg
                )
            }
            return ex
        }

        /**
         * The checks run in order and the first matching type wins; for example a
         * SocketTimeoutException skips the HTTP, parse and ConnectException branches and becomes
         * TIMEOUT.
         */
        fun fromThrowable(e: Throwable?): ApiException {
            if (e != null) {
                val ex: ApiException

                if (e is HttpException) {
                    val httpException: HttpException? = e as HttpException?
                    val code: Int = httpException!!.code()
                    // Every HTTP status maps to HTTP_ERROR and only the message changes; for
                    // example 502 is not listed, so it gets the else branch's text about a broken
                    // connection.
                    when (code) {
                        HttpStatus.FORBIDDEN -> {
                            ex = ApiException(
                                ErrorCode.HTTP_ERROR,
                                e, "请求被拒绝，请稍后重试"
                            )
                        }

                        HttpStatus.UNAUTHORIZED -> {
                            ex = ApiException(
                                ErrorCode.HTTP_ERROR,
                                e, "操作未授权，请稍后重试"
                            )
                        }

                        HttpStatus.INTERNAL_ERROR -> {
                            ex = ApiException(
                                ErrorCode.HTTP_ERROR,
                                e, "请求失败，请稍后重试（-003）"
                            )
                        }

                        HttpStatus.NOT_FOUND -> {
                            ex = ApiException(
                                ErrorCode.HTTP_ERROR,
                                e, "资源不存在，请稍后重试"
                            )
                        }

                        HttpStatus.REQUEST_TIMEOUT -> {
                            ex = ApiException(
                                ErrorCode.HTTP_ERROR,
                                e, "请求超时，请稍后重试"
                            )
                        }

                        HttpStatus.SERVICE_UNAVAILABLE -> {
                            ex = ApiException(
                                ErrorCode.HTTP_ERROR,
                                e, "请求失败，请稍后重试（-004）"
                            )
                        }

                        else -> {
                            ex = ApiException(
                                ErrorCode.HTTP_ERROR,
                                e, "网络连接中断，请检查网络设置！"
                            )
                        }
                    }
                } else if (e is JsonParseException || e is JSONException || e is JsonSyntaxException) {
                    ex = ApiException(
                        ErrorCode.PARSE_ERROR,
                        e, "请求失败，请稍后重试（-005）"
                    )
                } else if (e is ParseException || e is MalformedJsonException) {
                    ex = ApiException(
                        ErrorCode.PARSE_ERROR,
                        e, "请求失败，请稍后重试（-005）"
                    )
                } else if (e is ConnectException) {
                    ex = ApiException(
                        ErrorCode.NETWORK_ERROR,
                        e, "网络连接失败，请检查网络设置！"
                    )
                } else if (e is SSLHandshakeException) {
                    ex = ApiException(
                        ErrorCode.SSL_ERROR,
                        e, "请求失败，请稍后重试"
                    )
                } else if (e is ConnectTimeoutException || e is SocketTimeoutException) {
                    // The Apache connect timeout and the socket read timeout both map to TIMEOUT.
                    ex = ApiException(
                        ErrorCode.TIMEOUT,
                        e, "网络连接超时，请检查网络设置！"
                    )
                } else if (e is UnknownHostException) {
                    // An unresolved host is reported as NETWORK_ERROR, with the same text as the
                    // HTTP fallback.
                    ex = ApiException(
                        ErrorCode.NETWORK_ERROR,
                        e, "网络连接中断，请检查网络设置！"
                    )
                } else if (e is ApiException) {
                    // An existing ApiException is returned as is, so passing it through again
                    // keeps its code, message and data.
                    ex = e as ApiException
                } else {
                    ex = ApiException(ErrorCode.UNKNOWN, e, "未知错误")
                }

                return ex
            } else {
                // A null throwable still produces a non-null UNKNOWN exception, so this method
                // never returns null.
                return ApiException(ErrorCode.UNKNOWN, RuntimeException("未知错误"), "未知错误")
            }
        }
    }
}
