/*
 * Wraps three daily sign-in service endpoints as Observables. Each one runs subscription work on
 * the io scheduler, converts its result with ResponseMapper2 into the declared body type, and
 * delivers to the main thread.
 */
package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object DailySignApi {
    /**
     * The provider lookup and the service method call run on the caller's thread when signIn is
     * invoked; only the work done at subscription moves to the io scheduler.
     */
    fun signIn(body: RequestBody): Observable<DailySignBody> =
        GsonApiProvider.getInstance().dailySignService.signIn(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchDailyDetail(body: RequestBody): Observable<DailyDetailDateBody> =
        GsonApiProvider.getInstance().dailySignService.dailyDetail(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchDailySignList(body: RequestBody): Observable<DailySignListBody> =
        GsonApiProvider.getInstance().dailySignService.dailySignList(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())
}
