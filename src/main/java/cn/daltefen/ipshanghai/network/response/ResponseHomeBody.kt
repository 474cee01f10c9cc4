/*
 * Home result with ad info, top and key point card lists, and a paged card feed; every field
 * starts null.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseHomeBody {

    var adInfo: AdUrlBody? = null
    var topList: ArrayList<WaterfallFlowCardBody>? = null
    var keyPointList: ArrayList<WaterfallFlowCardBody>? = null
    var pageInfo: PageBody<WaterfallFlowCardBody>? = null

}
