/*
 * Describes one tab by ids, titles and type. It is both a response Body and Parcelable.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class TabBody @JvmOverloads constructor(
    var activityId: Long? = 0,
    var tabId: Long? = 0,
    var tabTitle: String? = "",
    var tabTitleEn: String? = "",
    var tabType: String? = ""
) : Body(), Parcelable {

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
