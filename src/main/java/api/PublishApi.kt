package api

import app.request.JsonRequests
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.network.GsonApiProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Publishing calls that api2.VideoApi does not hold; they go through the same upload service.
 */
object PublishApi {

    /** 标签推荐: the tags recommended for the given ones */
    fun fetchTags(tags: List<String>): Observable<ArrayList<String>> {
        val body = JsonRequests.JsonParamsBuilder()
            .put("tags", tags)
            .build()
        return GsonApiProvider.getInstance()
            .getVideoService()
            .recommendLabel(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ArrayList<String>>())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
