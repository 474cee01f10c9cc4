package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object DailySignApi {
    /**
     * All three calls hand the body straight to dailySignService. Any parameters the service needs
     * must already be in it.
     */
    fun signIn(body: RequestBody): b0_2<DailySignBody> =
        GsonApiProvider.getInstance().dailySignService.signIn(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    fun fetchDailyDetail(body: RequestBody): b0_2<DailyDetailDateBody> =
        GsonApiProvider.getInstance().dailySignService.dailyDetail(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    /**
     * This is a separate request with its own type, DailySignListBody, and does not share a type
     * with fetchDailyDetail's DailyDetailDateBody.
     */
    fun fetchDailySignList(body: RequestBody): b0_2<DailySignListBody> =
        GsonApiProvider.getInstance().dailySignService.dailySignList(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())
}
