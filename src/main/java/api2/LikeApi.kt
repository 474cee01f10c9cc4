package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object LikeApi {
    /**
     * likeContent and cancelLike both map to LikeBody, so the same handler can read the response
     * from either call.
     */
    fun likeContent(body: RequestBody): Observable<LikeBody> =
        GsonApiProvider.getInstance().likeService.like(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun cancelLike(body: RequestBody): Observable<LikeBody> =
        GsonApiProvider.getInstance().likeService.cancelLike(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())
}
