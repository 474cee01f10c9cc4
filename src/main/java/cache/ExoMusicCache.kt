/*
 * Backs the music cache with one ExoPlayer SimpleCache, created lazily under an LRU limit of
 * maxCacheSize bytes. getOrCreateCache resolves a directory once and builds the cache on first
 * use, and isFullyCached then compares the cached bytes of a URL key with its stored length.
 */
package cache

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.utils.SpConstant
import java.io.File

/**
 * @描述: 基于 ExoPlayer SimpleCache 的实现
 */
class ExoMusicCache(
    private val context: Context,
    private val cacheDirName: String?,
    private val maxCacheSize: Long
) : MusicCache {
    /**
     * Set by the first successful resolve and reused afterwards, so directory arguments passed on
     * later calls are ignored.
     */
    private var cacheDir: File? = null
    private var simpleCache: Cache? = null

    /**
     * Reflects the global cache switch only, not whether the directory or cache exists yet.
     */
    override val isStorageReady: Boolean
        get() = SpConstant.cacheSwitch

    override fun resolveCacheDir(context: Context, cacheDir: String?): File? {
        if (this.cacheDir == null) {
            if (cacheDir != null && cacheDir.isNotEmpty()) {
                val file = File(cacheDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                this.cacheDir = file
            }
        }
        if (this.cacheDir == null) {
            // the external files dir is kept when available, else the internal files dir is used
            val externalFilesDir = context.getExternalFilesDir(null)
            this.cacheDir = externalFilesDir.takeIf { it != null } ?: context.filesDir
        }
        return this.cacheDir
    }

    override fun isFullyCached(url: String): Boolean {
        val simpleCache = getOrCreateCache()
        var cached = false
        if (url.isNotEmpty()) {
            val spans = simpleCache?.getCachedSpans(url)
            // A cache that knows the URL but holds no spans answers false before metadata is read.
            if (spans != null && spans.isEmpty()) {
                return false
            }
            if (simpleCache != null) {
                val contentMetadata = simpleCache.getContentMetadata(url)
                // exo_len is the total length the cache recorded for this key, with -1 as the
                // default when none is stored.
                val contentLength = contentMetadata.get("exo_len", -1L)
                var currentLength: Long = 0
                for (span in spans ?: HashSet()) {
                    currentLength += simpleCache.getCachedBytes(url, span.position, span.length)
                }
                // Example: spans of 400 and 600 bytes against an exo_len of 1000 give 1000 >=
                // 1000, so the URL counts as fully cached.
                cached = currentLength >= contentLength
            }
        }
        return cached
    }

    override fun getCachePath(url: String, songInfo: SongInfo): String? {
        // ExoPlayer 的缓存不需要返回路径
        return null
    }

    /**
     * Synchronized so concurrent callers share a single instance; returns null when no directory
     * resolves.
     */
    @Synchronized
    fun getOrCreateCache(): Cache? {
        if (simpleCache == null) {
            val cacheDir = resolveCacheDir(context, cacheDirName) ?: return null
            val evictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
            val databaseProvider = ExoDatabaseProvider(context)
            simpleCache = SimpleCache(cacheDir, evictor, databaseProvider)
        }
        return simpleCache
    }
}
