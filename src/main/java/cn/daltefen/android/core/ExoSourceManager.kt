/*
 * Builds an ExoPlayer MediaSource for a URL as DASH, SmoothStreaming, HLS or progressive media,
 * optionally reading through an on-disk cache. get() hands out one instance per process, and that
 * instance lazily creates a single SimpleCache shared by every cached source. createMediaSource
 * first builds an upstream factory that carries any custom HTTP headers. It then wraps that
 * factory in a CacheDataSource when caching is requested.
 */
package cn.daltefen.android.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

class ExoSourceManager private constructor(val context: Context) {

    var cache: Cache? = null
    /**
     * 512 MiB, i.e. 536,870,912 bytes; past this size the evictor drops the least recently used
     * content.
     */
    private val cacheSize = 512 * 1024 * 1024L

    private fun createCacheDataSourceFactory(): DataSource.Factory {
        if (this.cache == null) {
            this.cache = createCache()
        }
        // The upstream set here carries no headers, and createMediaSource replaces it with its
        // own. FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache after a cache error instead
        // of failing.
        return CacheDataSource.Factory()
            .setCache(cache!!)
            .setUpstreamDataSourceFactory(createUpstreamFactory())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun createUpstreamFactory(): DataSource.Factory {
        return DefaultDataSource.Factory(context)
    }

    private fun createUpstreamFactory(headers: Map<String, String>?): DataSource.Factory {
        // Null or empty headers use the plain default. Otherwise an HTTP factory with the headers
        // as default request properties is wrapped in DefaultDataSource, so non-HTTP URIs such as
        // local files still load.
        if (headers.isNullOrEmpty()) return createUpstreamFactory()
        val httpFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers)
        return DefaultDataSource.Factory(context, httpFactory)
    }

    fun createMediaSource(url: String, headers: Map<String, String>?, contentType: Int, isCache: Boolean): MediaSource {
        val uri = Uri.parse(url)
        val mediaItem = MediaItem.fromUri(uri)
        // -1 means the type is inferred from the uri
        val type = if (contentType == -1) {
            // For example, a path ending in .m3u8 is inferred as CONTENT_TYPE_HLS, while an
            // unrecognized one falls to the progressive branch.
            Util.inferContentType(uri)
        } else {
            contentType
        }
        val upstream = createUpstreamFactory(headers)
        val factory = if (isCache) (createCacheDataSourceFactory() as CacheDataSource.Factory).setUpstreamDataSourceFactory(upstream) else upstream
        return when (type) {
            // DASH and SmoothStreaming load manifests through the uncached upstream, while media
            // chunks go through factory, which may be cached. HLS uses factory for both.
            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(DefaultDashChunkSource.Factory(factory), upstream).createMediaSource(mediaItem)
            C.CONTENT_TYPE_SS -> SsMediaSource.Factory(DefaultSsChunkSource.Factory(factory), upstream).createMediaSource(mediaItem)
            // Chunkless preparation lets HLS prepare from the playlist alone when it describes the
            // formats, without first loading media chunks.
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(factory).setAllowChunklessPreparation(true).createMediaSource(mediaItem)
            else -> {
                ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(url))
            }
        }
    }

    fun createCache(): Cache {
        if (this.cache == null) {
            val externalCacheDir = context.externalCacheDir
            // externalCacheDir is null when external storage is unavailable, and the internal
            // cache dir is used instead.
            val destFileDir = externalCacheDir ?: context.cacheDir
            // SimpleCache permits one instance per folder in a process, so it is created once and
            // kept on this singleton.
            this.cache = SimpleCache(destFileDir, LeastRecentlyUsedCacheEvictor(cacheSize), StandaloneDatabaseProvider(context))
        }
        return cache!!
    }

    companion object {

        @JvmStatic
        fun get(context: Context): ExoSourceManager {
            // Double-checked locking: the @Volatile instance is read without the lock, which
            // guards only first creation.
            return instance ?: synchronized(this) {
                instance ?: ExoSourceManager(context.applicationContext).also { instance = it }
            }
        }

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ExoSourceManager? = null

        private var sharedCache: Cache? = null
    }
}
