/*
 * Groups what a personal page response carries: a paged list of waterfall cards, share details and
 * user details, each null until filled.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class PersonalBody : Body() {

    var pageInfo: PageBody<WaterfallFlowCardBody>? = null

    var shareInfo: ShareBody? = null

    var userInfo: UserBody? = null
}
