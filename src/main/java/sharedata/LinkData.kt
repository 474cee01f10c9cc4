package sharedata

/**
 * The link a share dialog copies.
 */
open class LinkData {
    var url: String? = null

    var link: String? by this::url
}
