/*
 * Groups home-service and ad endpoints into Observables. Most go through the Gson-based home
 * service and ResponseMapper2, while one result is mapped by ObjectResponseMapper, one by
 * StringMapper, and the ad lookup goes through the XML provider unmapped. Every chain starts
 * subscription work on the io scheduler and ends by observing on the main thread, so subscribers
 * can touch views. The object holds no state, and each call fetches its provider anew.
 */
package api2

import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.bratetia.android.net.mapping.StringMapper
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.XmlApiProvider
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper if it has one,
// and observed on the main thread.
object HomeApi {
    fun fetchNewsInformation(requestBody: RequestBody): Observable<ResponseNewsInformationBody> =
        GsonApiProvider.getInstance().homeService.newsInformation(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    /**
     * fetchWaterfallPageMore and fetchWaterfallPage share the PageBody<WaterfallFlowCardBody>
     * result type but call separate service methods.
     */
    fun fetchWaterfallPageMore(requestBody: RequestBody): Observable<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance().homeService.waterfallPageMore(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchWaterfallPage(requestBody: RequestBody): Observable<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance().homeService.waterfallPage(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    /**
     * fetchResultObject, fetchLoadConfig and fetchOssToken take no request body, so their service
     * methods receive no arguments; this one emits Any via ObjectResponseMapper and leaves casting
     * to the subscriber.
     */
    fun fetchResultObject(): Observable<Any> =
        GsonApiProvider.getInstance().homeService.resultObject().subscribeOn(Schedulers.io()).map(ObjectResponseMapper()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchLoadConfig(): Observable<LoadConfigBody> =
        GsonApiProvider.getInstance().homeService.loadConfig().subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchHome(requestBody: RequestBody): Observable<ResponseHomeBody> =
        GsonApiProvider.getInstance().homeService.home(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    fun fetchOssToken(): Observable<OssToken> =
        GsonApiProvider.getInstance().homeService.ossToken().subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    /**
     * The ad call uses XmlApiProvider's adService with a caller-supplied url rather than a request
     * body, and it has no mapping step, so the AdInfo is emitted exactly as the service returns
     * it.
     */
    fun fetchAdInfo(url: String): Observable<AdInfo> =
        XmlApiProvider.getInstance().adService.adInfo(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun fetchUser(requestBody: RequestBody): Observable<ResponseUserBody> =
        GsonApiProvider.getInstance().homeService.user(requestBody).subscribeOn(Schedulers.io()).map(ResponseMapper2()).observeOn(
            AndroidSchedulers.mainThread()
        )

    /**
     * With StringMapper in place of ResponseMapper2, the chain's output type is String, so this
     * emits text rather than a parsed model object.
     */
    fun fetchPlainText(requestBody: RequestBody): Observable<String> =
        GsonApiProvider.getInstance().homeService.plainText(requestBody).subscribeOn(Schedulers.io()).map(StringMapper()).observeOn(
            AndroidSchedulers.mainThread()
        )
}
