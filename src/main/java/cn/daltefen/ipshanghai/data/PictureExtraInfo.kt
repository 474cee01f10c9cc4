/*
 * Picture dimensions and addresses that can be written to a Parcel. After creation, only url can
 * be reassigned.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PictureExtraInfo(
    val imageWidth: Int,
    val imageHeight: Int,
    val originSrc: String,
    var url: String
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
