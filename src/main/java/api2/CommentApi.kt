/*
 * Exposes three comment-service endpoints as Observables that subscribe on the io scheduler and
 * deliver to the main thread; two of them map their result, and one hands back the service's
 * wrapper untouched.
 */
package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper if it has one,
// and observed on the main thread.
object CommentApi {
    fun fetchComment(body: RequestBody): Observable<CommentBody> =
        GsonApiProvider.getInstance().commentService.comment(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchComments(body: RequestBody): Observable<PageBody<CommentBody>> =
        GsonApiProvider.getInstance().commentService.comments(body).subscribeOn(Schedulers.io()).map(ResponseMapper2())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No mapper is applied here, so the emitted ResponseBody wrapper reaches the caller as the
     * service produced it, and inspecting any status it carries is left to the subscriber.
     */
    fun postCommentResponse(body: RequestBody): Observable<ResponseBody<Any>> =
        GsonApiProvider.getInstance().commentService.commentResponse(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
