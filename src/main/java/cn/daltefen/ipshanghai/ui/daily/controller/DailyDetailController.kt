/*
 * Runs the daily-sign network calls. Each method packs its string arguments into a JSON parameter
 * map, builds the matching DailySignApi request and subscribes a callback object. That object
 * forwards either the response or the error to the caller's two lambdas. The controller holds no
 * state of its own, and the Lifecycle is only passed to BaseController.
 */
package cn.daltefen.ipshanghai.ui.daily.controller

import androidx.lifecycle.Lifecycle
import api2.DailySignApi
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import app.request.JsonRequests

class DailyDetailController(
    lifecycle: Lifecycle
) : BaseController(lifecycle) {

    fun getDailySign(
        signDate: String,
        success: SuccessCallback<DailySignBody>,
        error: SuccessCallback<Throwable>
    ) {
        val params = JsonRequests.JsonParamsBuilder()
            .put("signDate", signDate)
            .build()
        // Nothing is returned, so callers learn the outcome only through success or error.
        val backUpRequest = DailySignApi.signIn(params)
        backUpRequest.subscribe(DailySignCallback(success, error))
    }

    fun getDailyDetail(
        year: String,
        month: String,
        success: SuccessCallback<DailyDetailDateBody>,
        error: SuccessCallback<Throwable>
    ) {
        val params = JsonRequests.JsonParamsBuilder()
            .put("year", year)
            .put("month", month)
            .build()
        // Year and month are sent exactly as the strings given, with no format check here.
        val backUpRequest = DailySignApi.fetchDailyDetail(params)
        backUpRequest.subscribe(DailyDetailDateCallback(success, error))
    }

    fun getDailySignList(
        signDate: String,
        success: ResultCallback<DailySignBody, ArrayList<DailySignBody>>,
        error: SuccessCallback<Throwable>
    ) {
        val params = JsonRequests.JsonParamsBuilder()
            .put("signDate", signDate)
            .build()
        // The list callback reshapes the response, so success receives today's entry and one
        // combined list.
        val backUpRequest = DailySignApi.fetchDailySignList(params)
        backUpRequest.subscribe(DailySignListCallback(success, error))
    }
}
