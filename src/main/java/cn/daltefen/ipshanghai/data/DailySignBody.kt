/*
 * Daily sign record extending Body, grouping text lines, colors, an author, three image sizes with
 * matching Md5 strings, date info and share info.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class DailySignBody(
    var abstractInfo: List<String>? = null,
    var abstractInfoColor: String? = null,
    var authorName: String? = null,
    var bootImgBig: String? = null,
    var bootImgMid: String? = null,
    var bootImgSmall: String? = null,
    var dateInfo: DailyDateInfoBody? = null,
    var discoverImg: String? = null,
    var shareBtnColor: String? = null,
    var shareInfo: ShareBody? = null,
    var bootImgBigMd5: String? = null,
    var bootImgMidMd5: String? = null,
    var bootImgSmallMd5: String? = null,
) : Body()
