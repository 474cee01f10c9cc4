package api2

import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object MaterialApi {
    /**
     * Both calls map with ObjectResponseMapper and return Any, so neither adding nor removing
     * gives back a typed payload to read.
     */
    fun addMaterial(body: RequestBody): Observable<Any> =
        GsonApiProvider.getInstance().materialService.addMaterial(body).subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper()).observeOn(AndroidSchedulers.mainThread())

    fun removeMaterial(body: RequestBody): Observable<Any> =
        GsonApiProvider.getInstance().materialService.removeMaterial(body).subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper()).observeOn(AndroidSchedulers.mainThread())
}
