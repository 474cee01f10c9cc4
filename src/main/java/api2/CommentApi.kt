package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper if it has one,
// and observed on the main thread.
object CommentApi {
    fun fetchComment(body: RequestBody): b0_2<CommentBody> =
        GsonApiProvider.getInstance().commentService.comment(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    /**
     * Paged counterpart of fetchComment, where each page holds CommentBody items.
     */
    fun fetchComments(body: RequestBody): b0_2<PageBody<CommentBody>> =
        GsonApiProvider.getInstance().commentService.comments(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    /**
     * No mapper is applied here, so callers receive the whole ResponseBody<Any> wrapper. The two
     * fetch calls above are declared with bare body types instead.
     */
    fun postCommentResponse(body: RequestBody): b0_2<ResponseBody<Any>> =
        GsonApiProvider.getInstance().commentService.commentResponse(body).I5(Schedulers.d())
            .a4(AndroidSchedulers.mainThread())
}
