package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.CommentBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 评论
 *
 */
public interface CommentService {

    /**
     * 评论列表: materialId, [firstCommentId], pageNum, pageSize
     */
    @POST("client/ip/app/comment/commentList")
    @NonNull
    Observable<ResponseBody<PageBody<CommentBody>>> comments(@Body @NonNull RequestBody jsonObject);

    /**
     * 发表评论: materialId, [parentId], [quoteId], content, [commentFloor]
     */
    @POST("client/ip/app/comment/addComment")
    @NonNull
    Observable<ResponseBody<CommentBody>> comment(@Body @NonNull RequestBody jsonObject);

    /**
     * 删除评论: commentId
     */
    @POST("client/ip/app/comment/deleteComment")
    @NonNull
    Observable<ResponseBody<Object>> commentResponse(@Body @NonNull RequestBody jsonObject);
}
