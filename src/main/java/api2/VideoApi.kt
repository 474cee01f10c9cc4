/*
 * Wraps the video service's calls as Observables that subscribe on the IO scheduler, map the
 * reply, and deliver on the Android main thread. Functions that take a RequestBody forward the
 * caller's body. Those that take plain values build the body themselves with
 * JsonRequests.JsonParamsBuilder, so the request field names are fixed in this file. submitVideo,
 * submitVideoDetail and getVideoUrl reduce their replies to a String with StringMapper. Every
 * other call uses ResponseMapper2 with the type it returns.
 */
package api2

import app.request.JsonRequests
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.bratetia.android.net.mapping.StringMapper
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.data.UploadVodToken
import cn.daltefen.ipshanghai.data.VideoInfoBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Holds no fields: each function gets the service from GsonApiProvider.getInstance() at call time.
 */
object VideoApi {

    /** 创建视频基础信息*/
    fun submitVideo(body: RequestBody): Observable<String> =
        GsonApiProvider.getInstance()
            .getVideoService()
            .addGroup(body)
            .subscribeOn(Schedulers.io())
            .map(StringMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 提交视频*/
    fun submitVideoDetail(body: RequestBody): Observable<String> =
        GsonApiProvider.getInstance()
            .getVideoService()
            .editMaterialGroup(body)
            .subscribeOn(Schedulers.io())
            .map(StringMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 获取活动列表*/
    fun getActivities(): Observable<PageBody<ActivityBody>> =
        GsonApiProvider.getInstance()
            .getVideoService()
            .joinActivityList()
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<PageBody<ActivityBody>>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 搜索关键字*/
    fun searchWords(beginWord: String, filterWords: List<String>): Observable<ArrayList<String>> {
        // The keys "beginWord" and "filterWords" are the field names the server receives, so
        // renaming them changes the request. The filterWords list is placed in the body as a
        // single value.
        val body = JsonRequests.JsonParamsBuilder()
            .put("beginWord", beginWord)
            .put("filterWords", filterWords)
            .build()
        // The reply maps to ArrayList<String>, the same type the function returns.
        return GsonApiProvider.getInstance()
            .getVideoService()
            .associateLabel(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ArrayList<String>>())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards the caller's body and emits one page of GroupBody.
     */
    fun getGroups(body: RequestBody): Observable<PageBody<GroupBody>> =
        GsonApiProvider.getInstance()
            .getVideoService()
            .groupList(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<PageBody<GroupBody>>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 图片批量上传*/
    fun uploadImages(imageUrls: List<String>): Observable<ArrayList<String>> {
        // Sends the whole list under the single key "imageUrls" in one request rather than one
        // request per image.
        val body = JsonRequests.JsonParamsBuilder()
            .put("imageUrls", imageUrls)
            .build()
        // The reply is mapped to an ArrayList<String>.
        return GsonApiProvider.getInstance()
            .getVideoService()
            .uploadImages(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ArrayList<String>>())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** 用户素材查询*/
    fun getMaterial(materialId: Long): Observable<MaterialBody> {
        // The id is put into the body as a Long under "materialId".
        val body = JsonRequests.JsonParamsBuilder()
            .put("materialId", materialId)
            .build()
        // Emits a single MaterialBody for the requested id.
        return GsonApiProvider.getInstance()
            .getVideoService()
            .getUploadMaterial(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<MaterialBody>())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** 获取上传视频的授权token*/
    fun getUploadVodToken(fileName: String, title: String): Observable<UploadVodToken> {
        // fileName and title go into the same body, under keys that must match the server's field
        // names.
        val body = JsonRequests.JsonParamsBuilder()
            .put("fileName", fileName)
            .put("title", title)
            .build()
        // The mapped UploadVodToken is delivered on the main thread.
        return GsonApiProvider.getInstance()
            .getVideoService()
            .createUploadVideo(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<UploadVodToken>())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** 根据视频ID获取视频信息*/
    fun getVideoInfo(videoId: String): Observable<VideoInfoBody> {
        // The body carries only "videoId".
        val body = JsonRequests.JsonParamsBuilder()
            .put("videoId", videoId)
            .build()
        // Emits the VideoInfoBody mapped from the reply.
        return GsonApiProvider.getInstance()
            .getVideoService()
            .getVideoInfo(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<VideoInfoBody>())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** 删除视频*/
    fun deleteVideo(videoId: String?): Observable<Any> {
        // A null videoId is replaced with an empty string, so the body always holds a non-null
        // String under "videoId".
        val body = JsonRequests.JsonParamsBuilder()
            .put("videoId", videoId ?: "")
            .build()
        // ResponseMapper2<Any> yields an untyped result, so subscribers should rely only on
        // completion or error.
        return GsonApiProvider.getInstance()
            .getVideoService()
            .submitTranscodeJob(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<Any>())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes no argument and emits the mapped UploadConfigBody.
     */
    fun getUploadConfig(): Observable<UploadConfigBody> =
        GsonApiProvider.getInstance()
            .getVideoService()
            .getUploadSysConfig()
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<UploadConfigBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Forwards the caller's body and emits the reply as a single String via StringMapper.
     */
    fun getVideoUrl(body: RequestBody): Observable<String> =
        GsonApiProvider.getInstance()
            .getVideoService()
            .uploadMaterial(body)
            .subscribeOn(Schedulers.io())
            .map(StringMapper())
            .observeOn(AndroidSchedulers.mainThread())
}
