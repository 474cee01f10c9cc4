package sharedata

/**
 * The image a share dialog saves to the gallery: a URL or a local file path.
 */
open class ShareImage {
    var imageUrl: String? = null

    /** The same value, set under this name once a poster file is written. */
    var path: String? by this::imageUrl
}
