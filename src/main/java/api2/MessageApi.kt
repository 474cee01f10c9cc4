/*
 * Turns the message service's calls into Observables that the UI can subscribe to directly. Each
 * function gets the service from GsonApiProvider.getInstance() when it is called and subscribes
 * the request on the RxJava IO scheduler. The reply then runs through a mapper, and only after
 * that does observeOn switch to the Android main thread, so values and errors both reach
 * subscribers on the main thread. The mapper sets the emitted type: ObjectResponseMapper gives
 * Any, ResponseMapper2 gives a page type, and LongMapper gives the unread count.
 */
package api2

import cn.bratetia.android.net.mapping.LongMapper
import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Holds no fields, so calls share no state here apart from the provider singleton. Each
 * RequestBody is built by the caller and passed on unchanged.
 */
object MessageApi {

    /**发布评论*/
    fun postMessage(body: RequestBody): Observable<Any> =
        GsonApiProvider.getInstance()
            .getMessageService()
            .deleteMyGroup(body)
            .subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 提交回复信息*/
    fun postReply(body: RequestBody): Observable<Any> =
        GsonApiProvider.getInstance()
            .getMessageService().deleteMyMaterial(body)
            .subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 点赞*/
    fun postLike(body: RequestBody): Observable<Any> =
        GsonApiProvider.getInstance()
            .getMessageService()
            .editGroup(body)
            .subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 用户留言列表获取*/
    fun getMessages(body: RequestBody): Observable<PageBody<MessageBody>> =
        GsonApiProvider.getInstance()
            .getMessageService()
            .myMsg(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<PageBody<MessageBody>>())
            .observeOn(AndroidSchedulers.mainThread())

    /**以瀑布流方式获取留言列表*/
    fun getWaterfallMessages(body: RequestBody): Observable<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance()
            .getMessageService()
            .myGroup(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<PageBody<WaterfallFlowCardBody>>())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits the same PageBody<WaterfallFlowCardBody> type as getWaterfallMessages and uses the
     * same mapper. The difference is that the request goes to the service's myMaterial call
     * instead of myGroup.
     */
    fun getWaterfallFlow(body: RequestBody): Observable<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance()
            .getMessageService()
            .myMaterial(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<PageBody<WaterfallFlowCardBody>>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 未读消息数*/
    fun getUnreadCount(): Observable<Long> =
        GsonApiProvider.getInstance()
            .getMessageService()
            .redDotCount()
            .subscribeOn(Schedulers.io())
            .map(LongMapper())
            .observeOn(AndroidSchedulers.mainThread())
}
