package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.network.response.ResponseBody;
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 获取推荐首页 list
 * 
 */
public interface RecommendApi {

    /**
     * 获取推荐首页 list
     */
    @POST("client/ip/app/recommend/recommendList")
    @NonNull
    Observable<ResponseBody<ResponseRecommendBody>> recommendList(@Body @NonNull RequestBody jsonObject);

}
