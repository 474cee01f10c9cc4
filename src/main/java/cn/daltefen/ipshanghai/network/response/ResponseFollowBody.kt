/*
 * Follow result with the followed list, the recommended list and a page of waterfall cards, all
 * nullable and null by default.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseFollowBody {
    var myFollows: ArrayList<OrganizationBody>? = null
    var recommends: ArrayList<OrganizationBody>? = null
    var pageInfo: PageBody<WaterfallFlowCardBody>? = null
}
