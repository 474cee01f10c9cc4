/*
 * Body subclass holding every past sign record and today's record.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class DailySignListBody : Body() {
    var allHistoryDailySign: ArrayList<DailySignBody>? = null
        /**
         * Private setters leave both properties read-only outside this class.
         */
        private set

    var dailySignToday: DailySignBody? = null
        private set
}
