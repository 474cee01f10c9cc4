/*
 * Turns a sign-list response into the caller's two-value callback: today's entry, plus a flat list
 * with today's entry first and the history after it. Failures reach error unchanged.
 */
package cn.daltefen.ipshanghai.ui.daily.controller

import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import app.net.callback.ApiObserver

class DailySignListCallback(
    private val success: ResultCallback<DailySignBody, ArrayList<DailySignBody>>,
    private val error: SuccessCallback<Throwable>
) : ApiObserver<DailySignListBody>() {
    /**
     * A null body still reaches success, as null with an empty list, so success is called for
     * every response.
     */
    override fun onSuccess(result: DailySignListBody?) {
        if (result != null) {
            val dailyList = arrayListOf<DailySignBody>()
            val dailySignToday = result.dailySignToday
            if (dailySignToday != null) {
                dailyList.add(dailySignToday)
            }
            val allHistoryDailySign = result.allHistoryDailySign
            if (allHistoryDailySign != null) {
                dailyList.addAll(allHistoryDailySign)
            }
            // When today's entry is null it is passed as null and left out of the list, which then
            // holds only history.
            success.onResult(dailySignToday, dailyList)
        } else {
            success.onResult(null, arrayListOf())
        }
    }

    override fun onFailure(throwable: Throwable, interceptor: Boolean) {
        error.accept(throwable)
    }
}
