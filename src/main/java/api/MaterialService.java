package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 关注
 *
 */
public interface MaterialService {

    /**
     * 关注: followUserId, followUserType
     */
    @POST("client/ip/app/follow/follow")
    @NonNull
    Observable<ResponseBody<Object>> addMaterial(@Body @NonNull RequestBody jsonObject);

    /**
     * 取消关注: followUserId, followUserType
     */
    @POST("client/ip/app/follow/unfollow")
    @NonNull
    Observable<ResponseBody<Object>> removeMaterial(@Body @NonNull RequestBody jsonObject);
}
