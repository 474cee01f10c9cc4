/*
 * Offers one recommendation query that runs on the IO scheduler, maps the reply to
 * ResponseRecommendBody, and delivers it on the main thread.
 */
package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Stateless: each call fetches the provider instance anew.
 */
object RecommendApi {

    /**
     * The body is passed on as given, and the type parameter of ResponseMapper2 decides what is
     * emitted.
     */
    fun getRecommendations(body: RequestBody): Observable<ResponseRecommendBody> =
        GsonApiProvider.getInstance()
            .getRecommendService()
            .recommendList(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResponseRecommendBody>())
            .observeOn(AndroidSchedulers.mainThread())

}
