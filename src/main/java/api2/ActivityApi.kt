/*
 * Wraps six endpoints of the activity service from GsonApiProvider as RxJava Observables. Each
 * function takes a prebuilt request body and forwards it unchanged. It moves work started at
 * subscription onto the io scheduler, converts the service result with a mapper, and delivers
 * results and errors to subscribers on the Android main thread. The object holds no state, and
 * every invocation looks up the provider again and builds a fresh chain.
 */
package api2

import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object ActivityApi {
    /**
     * ResponseMapper2() is written without type arguments, so any it takes are inferred from the
     * declared return type; changing ActivityDetailBody here changes what the mapper is asked to
     * produce.
     */
    fun fetchActivityDetail(body: RequestBody): Observable<ActivityDetailBody> =
        GsonApiProvider.getInstance().activityService.activityDetail(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchGroupDetail(body: RequestBody): Observable<GroupDetailBody> =
        GsonApiProvider.getInstance().activityService.groupDetail(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchWorksDetail(body: RequestBody): Observable<WorksDetailBody> =
        GsonApiProvider.getInstance().activityService.worksDetail(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchNodeList(requestBody: RequestBody): Observable<NodeListBody> =
        GsonApiProvider.getInstance().activityService.nodeList(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchActDetail(requestBody: RequestBody): Observable<ActDetailContBody> =
        GsonApiProvider.getInstance().activityService.actDetail(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the other five functions, this one uses ObjectResponseMapper and so emits Any;
     * subscribers have to cast the value themselves.
     */
    fun fetchActivityResult(requestBody: RequestBody): Observable<Any> =
        GsonApiProvider.getInstance().activityService.activityResult(requestBody).subscribeOn(Schedulers.io()).map(ObjectResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
}
