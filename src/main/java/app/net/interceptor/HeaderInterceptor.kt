/*
 * Adds the shared headers from CommonParams and the stored user token to every outgoing OkHttp
 * request, then passes the rebuilt request down the chain.
 */
package app.net.interceptor

import cn.daltefen.ipshanghai.network.helper.CommonParams
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        CommonParams.getHeaders().entries.forEach {
            // header() replaces any earlier header of the same name, and a null value is sent as
            // an empty string.
            builder.header(it.key, it.value?.toString() ?: "")
        }
        val token = AppSettingsDataStore.getUserToken()
        // IP_TOKEN is always set, with an empty value when no token is stored.
        builder.header("IP_TOKEN",token ?: "")
        return chain.proceed(builder.build())
    }

}
