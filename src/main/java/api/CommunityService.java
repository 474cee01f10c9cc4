package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.PersonalBody;
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody;
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody;
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody;
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody;
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 社区、关注、搜索、频道
 *
 */
public interface CommunityService {

    /**
     * 个人主页: pageNum, userId, startTime
     */
    @POST("client/ip/app/personal/homePage")
    @NonNull
    Observable<ResponseBody<PersonalBody>> personal(@Body @NonNull RequestBody jsonObject);

    /**
     * 标签作品: tagId, pageNum, startTime
     */
    @POST("client/ip/app/label/labelList")
    @NonNull
    Observable<ResponseBody<ResponseLabelBody>> labels(@Body @NonNull RequestBody jsonObject);

    /**
     * 搜索: pageNum, searchKey, searchType, startTime, [empowerTypeList]
     */
    @POST("client/ip/app/search/search")
    @NonNull
    Observable<ResponseBody<PageBody<WaterfallFlowCardBody>>> waterfallFlow(@Body @NonNull RequestBody jsonObject);

    /**
     * 关注的作品流: pageNum, startTime
     */
    @POST("client/ip/app/follow/followMaterialList")
    @NonNull
    Observable<ResponseBody<ResponseFollowBody>> follows(@Body @NonNull RequestBody jsonObject);

    /**
     * 发现页
     */
    @POST("client/ip/app/discover/index")
    @NonNull
    Observable<ResponseBody<ResponseDiscoverBody>> discover(@Body @NonNull RequestBody jsonObject);

    /**
     * 社区: pageNum, startTime
     */
    @POST("client/ip/app/community/communityList")
    @NonNull
    Observable<ResponseBody<ResponseCommunityBody>> communities(@Body @NonNull RequestBody jsonObject);

    /**
     * 频道作品: channelId, pageNum, startTime
     */
    @POST("client/ip/app/channel/channelMaterialList")
    @NonNull
    Observable<ResponseBody<ResponseCategoryBody>> categories(@Body @NonNull RequestBody jsonObject);

    /**
     * 频道活动: channelId, pageNum, startTime
     */
    @POST("client/ip/app/channel/channelActivityList")
    @NonNull
    Observable<ResponseBody<ResponseActivityBody>> activities(@Body @NonNull RequestBody jsonObject);
}
