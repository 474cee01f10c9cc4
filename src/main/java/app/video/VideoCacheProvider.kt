/*
 * Lazily creates one shared ExoPlayer SimpleCache in a videoplayer folder under the external cache
 * dir, or the internal one if that is unavailable, and evicts least-recently-used data above
 * maxCacheSize.
 */
package app.video

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import kotlin.jvm.JvmStatic

object VideoCacheProvider {
    private var cache: Cache? = null
    /**
     * 1024*1024*1000 bytes is 1000 MiB; a change takes effect only before the first obtainCache
     * call, because later calls reuse that instance.
     */
    var maxCacheSize: Long = 1024 * 1024 * 1000

    @JvmStatic
    fun obtainCache(context: Context): Cache {
        if (cache == null) {
            val file = File(context.externalCacheDir ?: context.cacheDir, "videoplayer")
            cache =
                SimpleCache(file, LeastRecentlyUsedCacheEvictor(maxCacheSize), StandaloneDatabaseProvider(context))
        }
        return cache!!
    }
}
