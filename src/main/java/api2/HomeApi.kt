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
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper if it has one,
// and observed on the main thread.
object HomeApi {
    /**
     * GsonApiProvider.getInstance() is looked up on every call instead of being held by this
     * object. The same holds for every method here.
     */
    fun fetchNewsInformation(requestBody: RequestBody): b0_2<ResponseNewsInformationBody> =
        GsonApiProvider.getInstance().homeService.newsInformation(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    /**
     * Returns the same type as fetchWaterfallPage, so the first page and later pages can feed one
     * consumer.
     */
    fun fetchWaterfallPageMore(requestBody: RequestBody): b0_2<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance().homeService.waterfallPageMore(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchWaterfallPage(requestBody: RequestBody): b0_2<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance().homeService.waterfallPage(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    /**
     * Uses ObjectResponseMapper instead of ResponseMapper2, which is why the result is the untyped
     * Any.
     */
    fun fetchResultObject(): b0_2<Any> =
        GsonApiProvider.getInstance().homeService.resultObject().I5(Schedulers.d()).z3(ObjectResponseMapper()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchLoadConfig(): b0_2<LoadConfigBody> =
        GsonApiProvider.getInstance().homeService.loadConfig().I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchHome(requestBody: RequestBody): b0_2<ResponseHomeBody> =
        GsonApiProvider.getInstance().homeService.home(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchOssToken(): b0_2<OssToken> =
        GsonApiProvider.getInstance().homeService.ossToken().I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    /**
     * This is the only call that goes through XmlApiProvider's adService, and it applies no
     * mapper, so the AdInfo comes straight from that service. It takes a URL string, not a request
     * body.
     */
    fun fetchAdInfo(url: String): b0_2<AdInfo> =
        XmlApiProvider.getInstance().adService.adInfo(url).I5(Schedulers.d()).a4(AndroidSchedulers.mainThread())

    fun fetchUser(requestBody: RequestBody): b0_2<ResponseUserBody> =
        GsonApiProvider.getInstance().homeService.user(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    /**
     * Uses StringMapper, so the caller gets a String rather than a parsed body type.
     */
    fun fetchPlainText(requestBody: RequestBody): b0_2<String> =
        GsonApiProvider.getInstance().homeService.plainText(requestBody).I5(Schedulers.d()).z3(StringMapper()).a4(
            AndroidSchedulers.mainThread()
        )
}
