package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.MessageBody;
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 个人主页
 *
 */

public interface PersonalApi {
    // 我的-群组
    @POST("client/ip/app/personal/myGroup")
    @NonNull
    Observable<ResponseBody<PageBody<WaterfallFlowCardBody>>> myGroup(@Body @NonNull RequestBody jsonObject);

    // 我的-消息
    @POST("client/ip/app/personal/myMsg")
    @NonNull
    Observable<ResponseBody<PageBody<MessageBody>>> myMsg(@Body @NonNull RequestBody jsonObject);

    // 我的-编辑群组
    @POST("client/ip/app/channel/editGroup")
    @NonNull
    Observable<ResponseBody<Object>> editGroup(@Body @NonNull RequestBody jsonObject);

    // 我的-删除群组
    @POST("client/ip/app/personal/deleteMyGroup")
    @NonNull
    Observable<ResponseBody<Object>> deleteMyGroup(@Body @NonNull RequestBody jsonObject);

    // 我的-未查看消息数
    @POST("client/ip/app/personal/redDotCount")
    @NonNull
    Observable<ResponseBody<Long>> redDotCount();

    // 我的-删除素材
    @POST("client/ip/app/personal/deleteMyMaterial")
    @NonNull
    Observable<ResponseBody<Object>> deleteMyMaterial(@Body @NonNull RequestBody jsonObject);

    // 我的-素材列表
    @POST("client/ip/app/personal/myMaterial")
    @NonNull
    Observable<ResponseBody<PageBody<WaterfallFlowCardBody>>> myMaterial(@Body @NonNull RequestBody jsonObject);

}
