package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class VideoInfoBody : Body() {
    /**
     * Private setter: outside code can read mezzanine but never assign it.
     */
    var mezzanine: Mezzanine? = null
        private set
}
