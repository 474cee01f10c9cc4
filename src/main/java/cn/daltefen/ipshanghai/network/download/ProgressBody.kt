/*
 * Holds a url and time pair as nullable strings, defaulting to empty.
 */
package cn.daltefen.ipshanghai.network.download

import androidx.annotation.Keep

@Keep
class ProgressBody {

    var url: String? = ""
    var time: String? = ""
}
