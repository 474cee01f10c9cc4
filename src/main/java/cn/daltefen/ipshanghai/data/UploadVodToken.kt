/*
 * Carries a video id with its upload address and auth, each defaulting to empty.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class UploadVodToken : Body() {
    val videoId: String = ""

    val uploadAddress: String = ""

    val uploadAuth: String = ""
}
