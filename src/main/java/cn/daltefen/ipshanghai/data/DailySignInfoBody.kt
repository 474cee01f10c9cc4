/*
 * Pairs an optional list of future sign records with today's record.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
class DailySignInfoBody {
    /**
     * Stays null, not empty, until assigned.
     */
    var dailySignFuture: ArrayList<DailySignBody>? = null

    //今日打卡
    var dailySignToday: DailySignBody? = null
}
