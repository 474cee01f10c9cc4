/*
 * Category result with channel info and a page of waterfall cards, the same shape as
 * ResponseActivityBody.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseCategoryBody {

    var channelInfo: ChannelBody? = null
    var pageInfo: PageBody<WaterfallFlowCardBody>? = null
}
