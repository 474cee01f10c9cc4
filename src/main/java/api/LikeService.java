package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.LikeBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 点赞
 *
 */
public interface LikeService {

    /**
     * 评论点赞: commentId
     */
    @POST("client/ip/app/like/commentLike")
    @NonNull
    Observable<ResponseBody<LikeBody>> like(@Body @NonNull RequestBody jsonObject);

    /**
     * 作品点赞/取消: materialId, originLikeCount, cardType
     */
    @POST("client/ip/app/like/materialLike")
    @NonNull
    Observable<ResponseBody<LikeBody>> cancelLike(@Body @NonNull RequestBody jsonObject);
}
