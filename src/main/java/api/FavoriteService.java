package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 收藏
 *
 */
public interface FavoriteService {

    /**
     * 收藏/取消收藏: materialId, cardType, cancel
     */
    @POST("client/ip/app/favorite/materialFavoriteV2")
    @NonNull
    Observable<ResponseBody<Object>> addFavorite(@Body @NonNull RequestBody jsonObject);
}
