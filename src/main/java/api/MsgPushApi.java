package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.OrganizationBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 消息推送
 *
 */

public interface MsgPushApi {

    /**
     * 上报apn id
     */
    @POST("client/ip/app/msgPush/msgPushApn")
    @NonNull
    Observable<ResponseBody<String>> msgPushApn(@Body @NonNull RequestBody jsonObject);

    /**
     * 机构列表
     */
    @POST("client/ip/app/follow/followUserList")
    @NonNull
    Observable<ResponseBody<PageBody<OrganizationBody>>> followUserList(@Body @NonNull RequestBody jsonObject);
}
