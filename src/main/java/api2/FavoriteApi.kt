package api2

import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// The call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object FavoriteApi {
    /**
     * Although deprecated, it still sends the request through favoriteService and maps it with
     * ObjectResponseMapper, so the result is the untyped Any.
     */
    @Deprecated("see[materialFavoriteV2]")
    fun addFavorite(body: RequestBody): Observable<Any> =
        GsonApiProvider.getInstance().favoriteService.addFavorite(body).subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper()).observeOn(AndroidSchedulers.mainThread())
}
