package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class VideoInfoBody : Body() {
    /**
     * Read-only: outside code can read mezzanine but never assign it (Gson fills it).
     */
    val mezzanine: Mezzanine? = null
}
