package sharedata

import java.io.File

/**
 * Outcome of fetching or drawing a share image: the local file, or the error that stopped it.
 */
sealed class DownloadResult {
    class DownloadSuccess(val file: File) : DownloadResult() {
        val data: File get() = file
    }

    class DownloadError(val error: Throwable) : DownloadResult() {
        val throwable: Throwable get() = error
    }
}
