/*
 * Recommendation result holding a single nullable list of waterfall cards.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody

@Keep
class ResponseRecommendBody {

    var list: ArrayList<WaterfallFlowCardBody>? = null
}
