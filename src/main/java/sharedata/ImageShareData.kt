package sharedata

/**
 * Image-and-text share (e.g. Weibo): the text and the image (a URL or a local file path).
 */
open class ImageShareData {
    var text: String? = null

    var content: String? by this::text

    var imageUrl: String? = null

    var imagePath: String? by this::imageUrl

    var coverUrl: String? by this::imageUrl

    var watermarkCoverUrl: String? by this::imageUrl
}
