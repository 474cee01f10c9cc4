/*
 * Holds an activity result's channel info plus a page of waterfall cards; both fields are null
 * until set.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseActivityBody {

    var channelInfo: ChannelBody? = null
    var pageInfo: PageBody<WaterfallFlowCardBody>? = null

}
