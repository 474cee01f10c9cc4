package sharedata

/**
 * Web-page share (e.g. WeChat): title, description, page URL, the share type that picks the
 * mini-program or web form, and the thumbnail (a URL or a local file path).
 */
open class WebShareData {
    var title: String? = null

    var text: String? = null

    /** The author's name is the description under the title. */
    var author: String? by this::text

    var url: String? = null

    var shareType: Int = 0

    var type: Int by this::shareType

    var imageUrl: String? = null

    var pic: String? by this::imageUrl

    var image: String? by this::imageUrl

    var imagePath: String? by this::imageUrl

    var thumbnail: String? by this::imageUrl
}
