package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * An ad, read from the ad server's XML (<adInfo><ad>..</ad><adtype>..</adtype>...</adInfo>, every
 * element optional). creative is the image, videoURL the video, click and forwardType where a tap
 * leads; duration is the splash countdown in seconds.
 */
@Keep
@Parcelize
@Root(name = "adInfo", strict = false)
class AdInfo @JvmOverloads constructor(
    @field:Element(required = false) var ad: String? = null,
    @field:Element(required = false) var adtype: String? = null,
    @field:Element(required = false) var isDaily: String? = null,
    @field:Element(required = false) var duration: String? = null,
    @field:Element(required = false) var title: String? = null,
    @field:Element(required = false) var summary: String? = null,
    @field:Element(required = false) var author: String? = null,
    @field:Element(required = false) var creative: String? = null,
    @field:Element(required = false) var correctWidth: String? = null,
    @field:Element(required = false) var correctHeight: String? = null,
    @field:Element(required = false) var vertical: String? = null,
    @field:Element(required = false) var videoURL: String? = null,
    @field:Element(required = false) var autoSound: String? = null,
    @field:Element(required = false) var isAutoStartVideo: Boolean = false,
    @field:Element(required = false) var click: String? = null,
    @field:Element(required = false) var forwardType: String? = null,
    @field:Element(required = false) var supportShare: String? = null,
    @field:Element(required = false) var shareTitle: String? = null,
    @field:Element(required = false) var shareClkUrl: String? = null
) : Parcelable
