/*
 * Wraps eight community-service endpoints in Observables that all share one shape. The request
 * body is passed through unchanged, and work started at subscription runs on the io scheduler.
 * ResponseMapper2 converts the result to the declared type, and emissions and errors reach
 * subscribers on the Android main thread. Nothing is cached, and each call fetches the provider
 * again and returns a new chain.
 */
package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object CommunityApi {
    /**
     * Because observeOn comes after map, the mapper runs before the hop to the main thread, while
     * onNext and onError both arrive on the main thread, so subscribers may update views directly.
     */
    fun fetchPersonal(requestBody: RequestBody): Observable<PersonalBody> =
        GsonApiProvider.getInstance().communityService.personal(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchLabels(requestBody: RequestBody): Observable<ResponseLabelBody> =
        GsonApiProvider.getInstance().communityService.labels(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    /**
     * The declared type PageBody<WaterfallFlowCardBody> is what the untyped ResponseMapper2() call
     * is inferred to produce; HomeApi's two waterfall functions declare the same type.
     */
    fun fetchWaterfallFlow(requestBody: RequestBody): Observable<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance().communityService.waterfallFlow(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchFollows(requestBody: RequestBody): Observable<ResponseFollowBody> =
        GsonApiProvider.getInstance().communityService.follows(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchDiscover(requestBody: RequestBody): Observable<ResponseDiscoverBody> =
        GsonApiProvider.getInstance().communityService.discover(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchCommunities(requestBody: RequestBody): Observable<ResponseCommunityBody> =
        GsonApiProvider.getInstance().communityService.communities(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchCategories(requestBody: RequestBody): Observable<ResponseCategoryBody> =
        GsonApiProvider.getInstance().communityService.categories(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    /**
     * An exception thrown inside the mapper ends the stream through onError, delivered on the main
     * thread, rather than propagating to the code that called this function.
     */
    fun fetchActivities(requestBody: RequestBody): Observable<ResponseActivityBody> =
        GsonApiProvider.getInstance().communityService.activities(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )
}
