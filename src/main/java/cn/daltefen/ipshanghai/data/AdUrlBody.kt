package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * The address of the home page's pop-up ad.
 */
@Keep
class AdUrlBody : Body() {
    var winAdUrl: String? = ""
}
