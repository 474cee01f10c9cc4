package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.DailyDetailDateBody;
import cn.daltefen.ipshanghai.data.DailySignBody;
import cn.daltefen.ipshanghai.data.DailySignListBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 日签
 *
 */
public interface DailySignService {

    /**
     * 日签: signDate
     */
    @POST("client/ip/app/dailySign/signIn")
    @NonNull
    Observable<ResponseBody<DailySignBody>> signIn(@Body @NonNull RequestBody jsonObject);

    /**
     * 日签月历: year, month
     */
    @POST("client/ip/app/dailySign/monthList")
    @NonNull
    Observable<ResponseBody<DailyDetailDateBody>> dailyDetail(@Body @NonNull RequestBody jsonObject);

    /**
     * 日签列表: signDate
     */
    @POST("client/ip/app/dailySign/signList")
    @NonNull
    Observable<ResponseBody<DailySignListBody>> dailySignList(@Body @NonNull RequestBody jsonObject);
}
