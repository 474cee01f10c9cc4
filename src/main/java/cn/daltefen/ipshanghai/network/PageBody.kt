/*
 * Holds one page of a paged response, extending Body: the items in list plus page position, size,
 * totals and a next-page flag.
 */
package cn.daltefen.ipshanghai.network

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import java.util.ArrayList

@Keep
class PageBody<T> : Body() {

    var hasNext = false
    var list: ArrayList<T>? = null
    var nextPageNum = 0
    var pageNum = 0
    var pageSize = 0
    var pages = 0
    var prevPageNum = 0
    var filterIds: String? = ""
    var startTime = 0L
    var total = 0L
}
