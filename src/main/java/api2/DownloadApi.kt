/*
 * Wraps three download-service endpoints that all resolve to DownloadBody, each subscribing on the
 * io scheduler, mapping with ResponseMapper2 and observing on the main thread.
 */
package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object DownloadApi {
    fun fetchDownloadUrl(body: RequestBody): Observable<DownloadBody> =
        GsonApiProvider.getInstance().downloadService.downloadUrl(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchDownloadLink(body: RequestBody): Observable<DownloadBody> =
        GsonApiProvider.getInstance().downloadService.downloadLink(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * All three functions share the same output type, so a subscriber can handle any of them with
     * one DownloadBody handler; they differ only in which service method receives the body.
     */
    fun fetchDownloadFile(body: RequestBody): Observable<DownloadBody> =
        GsonApiProvider.getInstance().downloadService.downloadFile(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())
}
