package cache

import android.content.Context
import com.lzx.starrysky.SongInfo
import java.io.File

/**
 * The audio player's cache of played songs.
 */
interface MusicCache {
    /** Whether caching is switched on and its storage can be used. */
    val isStorageReady: Boolean

    /** The directory the cache lives in, from the configured name or the app's files. */
    fun resolveCacheDir(context: Context, cacheDir: String?): File?

    /** Whether all of the song at [url] is cached. */
    fun isFullyCached(url: String): Boolean

    /** The local address to play [songInfo] from, or null to play [url] itself. */
    fun getCachePath(url: String, songInfo: SongInfo): String?
}
