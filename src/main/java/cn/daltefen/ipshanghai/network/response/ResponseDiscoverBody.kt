/*
 * Discover result combining daily sign data, a page of waterfall cards and a list of channels;
 * each field is null until populated.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseDiscoverBody {

    var dailySign: DailySignBody? = null
    var pageInfo: PageBody<WaterfallFlowCardBody>? = null
    var channels: ArrayList<ChannelBody>? = null
}
