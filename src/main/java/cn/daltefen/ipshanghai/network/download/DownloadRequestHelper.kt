/*
 * Process-wide single instance that hands out OkHttp clients for downloads. Each call to
 * getOkHttpClient builds a new client with the header and logging interceptors from
 * GsonApiProvider and timeouts of 15 s to connect, 30 s to write and 60 s to read.
 */
package cn.daltefen.ipshanghai.network.download

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.GsonApiProvider
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@Keep
class DownloadRequestHelper private constructor() {

    companion object {

        /**
         * Created on the first get() call; synchronized lazy initialization means that concurrent
         * first calls still share one instance.
         */
        private val instance: DownloadRequestHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

            DownloadRequestHelper()
        }

        fun get(): DownloadRequestHelper {
            return instance
        }
    }

    fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(GsonApiProvider.headerInterceptor)
            .addInterceptor(GsonApiProvider.loggingInterceptor).connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }
}
