package api2

import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// The call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object FavoriteApi {
    /**
     * Although deprecated, it still sends the request through favoriteService and maps it with
     * ObjectResponseMapper, so the result is the untyped Any.
     */
    @Deprecated("see[materialFavoriteV2]")
    fun addFavorite(body: RequestBody): b0_2<Any> =
        GsonApiProvider.getInstance().favoriteService.addFavorite(body).I5(Schedulers.d())
            .z3(ObjectResponseMapper()).a4(AndroidSchedulers.mainThread())
}
