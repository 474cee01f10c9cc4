/*
 * Provides the AdService API through a Retrofit instance that parses XML bodies with SimpleXML and
 * returns RxJava 2 types. It uses the same interceptor order and timeouts as the JSON provider. A
 * shared instance comes from getInstance, and createService caches each proxy by interface simple
 * name under a lock on the companion's map.
 */
package cn.daltefen.ipshanghai.network

import androidx.collection.ArrayMap
import api.AdService
import cn.daltefen.ipshanghai.network.helper.ApiHost
import com.facebook.stetho.okhttp3.StethoInterceptor
import app.net.interceptor.HeaderInterceptor
import cn.daltefen.ipshanghai.App
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class XmlApiProvider {
    /**
     * This class builds its own OkHttpClient, so its connection pool is separate from the one in
     * GsonApiProvider.
     */
    private val okHttpClient = OkHttpClient.Builder().addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .addNetworkInterceptor(StethoInterceptor())
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(fetchAppKey())
        .addConverterFactory(SimpleXmlConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    val adService: AdService get() = createService(AdService::class.java)

    private fun <T> createService(service: Class<T>): T {
        val serviceKey = service.simpleName
        // The lock is held through creation, so only one proxy is stored per interface even if
        // first calls race.
        synchronized(serviceCache) {
        if (serviceCache.containsKey(serviceKey)) {
            @Suppress("UNCHECKED_CAST")
            return serviceCache[serviceKey] as T
        }

        return retrofit.create(service).apply { serviceCache[serviceKey] = this }
        }
    }

    companion object {
        // 连接超时时间-秒
        const val CONNECT_TIMEOUT_SECONDS = 15L

        // 读超时时间-秒
        const val READ_TIMEOUT_SECONDS = 30L

        // 写超时时间-秒
        const val WRITE_TIMEOUT_SECONDS = 60L

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (App.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        val headerInterceptor = HeaderInterceptor()
        /**
         * The base URL is read from ApiHost on first construction and reused by every later
         * instance.
         */
        private val appKeyLazy by lazy { ApiHost.getBaseUrl() }
        private val serviceCache = ArrayMap<String, Any>()

        private fun fetchAppKey(): String {
            return appKeyLazy
        }

        /**
         * A SYNCHRONIZED lazy gives callers of getInstance one instance per process; constructing
         * the class directly skips it.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XmlApiProvider() }

        fun getInstance(): XmlApiProvider {
            return instanceLazy.value
        }
    }
}
