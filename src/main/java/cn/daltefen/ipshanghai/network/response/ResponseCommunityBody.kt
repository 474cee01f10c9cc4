/*
 * Community result with organization and user lists, both typed as OrganizationBody, plus a page
 * of waterfall cards; all nullable.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseCommunityBody {

    var organization: ArrayList<OrganizationBody>? = null
    var users: ArrayList<OrganizationBody>? = null
    var pageInfo: PageBody<WaterfallFlowCardBody>? = null
}
