/*
 * Builds one shared Retrofit setup that reads JSON through Gson, wraps calls as RxJava 2 types,
 * and hands out typed API interfaces from it. The single instance is created lazily through
 * getInstance. Its OkHttp client runs the header interceptor, then the logging interceptor, then
 * Stetho at network level. Every service accessor goes through createService, which caches the
 * Retrofit proxy per interface simple name in the companion's map, so later reads return the same
 * object.
 */
package cn.daltefen.ipshanghai.network

import androidx.collection.ArrayMap
import api.ActivityService
import api.CommentService
import api.CommunityService
import api.DailySignService
import api.DownloadService
import api.FavoriteService
import api.HomeService
import api.LikeService
import api.MaterialService
import api.MsgPushApi
import api.PersonalApi
import api.RecommendApi
import api.UploadApi
import api.UserApi
import cn.daltefen.ipshanghai.network.helper.ApiHost
import com.facebook.stetho.okhttp3.StethoInterceptor
import app.net.interceptor.HeaderInterceptor
import cn.daltefen.ipshanghai.App
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GsonApiProvider private constructor() {
    /**
     * Application interceptors run in the order added, so headers are set before the request is
     * logged, and the Stetho network interceptor sees the request as sent.
     */
    private val okHttpClient = OkHttpClient.Builder().addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .addNetworkInterceptor(StethoInterceptor())
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * The base URL is read once from ApiHost and kept for the process, so this client never sees a
     * later host change.
     */
    private val retrofit = Retrofit.Builder().baseUrl(fetchAppKey())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * These are getters, not stored fields: each read calls createService, which returns the
     * cached proxy after the first call.
     */
    val activityService: ActivityService get() = createService(ActivityService::class.java)
    val commentService: CommentService get() = createService(CommentService::class.java)
    val communityService: CommunityService get() = createService(CommunityService::class.java)
    val dailySignService: DailySignService get() = createService(DailySignService::class.java)
    val downloadService: DownloadService get() = createService(DownloadService::class.java)
    val favoriteService: FavoriteService get() = createService(FavoriteService::class.java)
    val homeService: HomeService get() = createService(HomeService::class.java)
    val likeService: LikeService get() = createService(LikeService::class.java)
    val materialService: MaterialService get() = createService(MaterialService::class.java)
    fun getMessageService() = createService(PersonalApi::class.java)
    fun getVideoService() = createService(UploadApi::class.java)
    fun getOrganizationService() = createService(MsgPushApi::class.java)
    fun getRecommendService() = createService(RecommendApi::class.java)
    fun getUserService() = createService(UserApi::class.java)

    private fun <T> createService(service: Class<T>): T {
        val serviceKey = service.simpleName
        // The lock on the shared map makes the check-then-create step atomic, so concurrent first
        // calls build only one proxy per interface.
        return synchronized(serviceCache) {
            when {
                serviceCache.containsKey(serviceKey) -> {
                    @Suppress("UNCHECKED_CAST")
                    return serviceCache[serviceKey] as T
                }
                else -> {
                    val instance = retrofit.create(service)
                    serviceCache[serviceKey] = instance
                    return instance
                }
            }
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
            // BODY logs full headers and bodies of every request and response, in debug builds only.
            level = if (App.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        val headerInterceptor = HeaderInterceptor()
        /**
         * Lazy, so ApiHost is asked only when the first provider is built.
         */
        private val appKeyLazy by lazy { ApiHost.getBaseUrl() }
        private val serviceCache = ArrayMap<String, Any>()

        private fun fetchAppKey(): String {
            return appKeyLazy
        }

        /**
         * A SYNCHRONIZED lazy yields one GsonApiProvider even when several threads first call
         * getInstance at once, and the private constructor leaves this as the only entry point.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GsonApiProvider()
        }

        fun getInstance(): GsonApiProvider {
            return instanceLazy.value
        }
    }
}
