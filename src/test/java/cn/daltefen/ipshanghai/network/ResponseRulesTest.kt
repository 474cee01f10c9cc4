/*
 * Checks, with no network, the mapping every API answer goes through. A ResponseBody envelope is
 * built by hand and passed to the mappers, and exceptions are passed to
 * ApiException.fromThrowable. ResponseMapper2 returns the data for code 200 and otherwise throws
 * an ApiException built from the envelope's code and desc. Each other mapper turns null data into
 * a value of its own type, and transport errors become ErrorCode values with user-facing messages.
 */
package cn.daltefen.ipshanghai.network

import cn.bratetia.android.net.mapping.LongMapper
import cn.bratetia.android.net.mapping.NullToTrueMapper
import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.bratetia.android.net.mapping.StringMapper
import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.net.response.ApiException.ErrorCode
import cn.daltefen.ipshanghai.network.response.ResponseBody
import com.google.gson.JsonSyntaxException
import okhttp3.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException
import java.net.SocketTimeoutException

/** The rules every call's answer passes through: envelope -> data or ApiException, errors -> codes. */
class ResponseRulesTest {

    /**
     * Builds an envelope in which code, data and desc can each be null, as the failure cases need.
     */
    private fun <T> body(code: Int?, data: T?, desc: String? = null) =
        ResponseBody<T>().apply { this.code = code; this.data = data; this.desc = desc }

    /**
     * Wraps an HTTP status in Retrofit's HttpException with an empty plain-text body, the form
     * Retrofit raises for a non-2xx answer.
     */
    private fun httpError(status: Int) = HttpException(
        Response.error<Any>(status, okhttp3.ResponseBody.create(MediaType.parse("text/plain"), ""))
    )

    @Test
    fun onlyCode200IsSuccessAndAFailureCarriesTheServerCodeAndText() {
        // Code 200 returns the data as it is.
        assertEquals("v", ResponseMapper2<String>().apply(body(200, "v")))
        try {
            ResponseMapper2<String>().apply(body(ApiCodes.SERVER_ERROR_CODE, null, "积分不足"))
            fail()
        } catch (e: ApiException) {
            assertEquals(ApiCodes.SERVER_ERROR_CODE, e.code)
            assertEquals("积分不足", e.message)
        }
        // no text from the server: a default one; no code at all: UNKNOWN
        val noText = ApiException.fromResponse(body<Any>(ApiCodes.FAILURE_CODE, null))!!
        // With no desc, the message falls back to a fixed default text.
        assertEquals("请求失败，请重试（-001）", noText.message)
        assertEquals(ErrorCode.UNKNOWN, ApiException.fromResponse(body<Any>(null, null))!!.code)
        // A 200 envelope produces no exception, even when its data is null.
        assertNull(ApiException.fromResponse(body<Any>(200, null)))
    }

    @Test
    fun nullDataMapsPerMapper() {
        // On success, null data becomes an empty string, 0L, true or a non-null object, depending
        // on the mapper. A false from the server stays false.
        assertEquals("", StringMapper().apply(body(200, null)))
        assertEquals(0L, LongMapper().apply(body(200, null)))
        assertEquals(true, NullToTrueMapper().apply(body(200, null)))
        assertEquals(false, NullToTrueMapper().apply(body(200, false)))
        assertNotNull(ObjectResponseMapper().apply(body<Any?>(200, null)))
    }

    @Test
    fun transportErrorsMapToCodesAndMessages() {
        // A 404 gets its own message, and a 502 gets a different one.
        val notFound = ApiException.fromThrowable(httpError(404))
        assertEquals(ErrorCode.HTTP_ERROR, notFound.code)
        assertEquals("资源不存在，请稍后重试", notFound.message)
        assertEquals("网络连接中断，请检查网络设置！", ApiException.fromThrowable(httpError(502)).message)
        // Connection and unknown-host failures share NETWORK_ERROR. A socket timeout gives
        // TIMEOUT, a Gson syntax error PARSE_ERROR and null UNKNOWN.
        assertEquals(ErrorCode.NETWORK_ERROR, ApiException.fromThrowable(ConnectException()).code)
        assertEquals(ErrorCode.NETWORK_ERROR, ApiException.fromThrowable(UnknownHostException("api")).code)
        assertEquals(ErrorCode.TIMEOUT, ApiException.fromThrowable(SocketTimeoutException()).code)
        assertEquals(ErrorCode.PARSE_ERROR, ApiException.fromThrowable(JsonSyntaxException("x")).code)
        assertEquals(ErrorCode.UNKNOWN, ApiException.fromThrowable(null).code)
        // An ApiException passes through as the same instance, so a server code such as the token
        // error reaches the caller unchanged.
        val server = ApiException(ApiCodes.TOKEN_ERROR_CODE, null, "t")
        assertSame(server, ApiException.fromThrowable(server))
    }
}
