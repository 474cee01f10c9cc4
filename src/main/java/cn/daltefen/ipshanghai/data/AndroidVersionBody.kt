package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * The newest app version: updateVersion is its versionCode, forcedUpgrade false lets the user skip.
 */
@Keep
class AndroidVersionBody : Body() {
    var updateVersion: String? = ""
    var versionName: String? = ""
    var forcedUpgrade: Boolean? = null
    var downloadAddress: String? = ""
    var updateInfo: String? = ""
}
