/*
 * Pairs a node name with an optional paged list of cards.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.PageBody

@Keep
class NodeListBody {
    var nodeName: String = ""

    var page: PageBody<WaterfallFlowCardBody>? = null
}
