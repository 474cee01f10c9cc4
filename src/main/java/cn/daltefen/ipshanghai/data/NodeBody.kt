/*
 * Response body for one node, with its names, id and material count, plus a card list that stays
 * null until assigned.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

import java.util.ArrayList

@Keep
class NodeBody : Body() {
    var materialCount: Int = 0

    var nodeName: String = ""

    var nodeNameEn: String = ""

    var nodeId: Long = 0

    var materialList: ArrayList<WaterfallFlowCardBody>? = null
}
