/*
 * Tag page result that inherits requestId from Body and adds tag info, share info and a page of
 * waterfall cards.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody

@Keep
class ResponseLabelBody : Body() {

    var tagInfo: TagBody? = null
    var shareInfo: ShareBody? = null
    var pageInfo: PageBody<WaterfallFlowCardBody>? = null
}
