package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.ActivityBody;
import cn.daltefen.ipshanghai.data.GroupBody;
import cn.daltefen.ipshanghai.data.MaterialBody;
import cn.daltefen.ipshanghai.data.UploadConfigBody;
import cn.daltefen.ipshanghai.data.UploadVodToken;
import cn.daltefen.ipshanghai.data.VideoInfoBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * 上传相关
 *
 */

public interface UploadApi {

    /**
     * 创建视频上传
     */
    @POST("client/ip/app/oss/createUploadVideo")
    @NonNull
    Observable<ResponseBody<UploadVodToken>> createUploadVideo(@Body @NonNull RequestBody jsonObject);

    // 素材发布页-页面初始化
    @POST("client/ip/app/upload/getUploadSysConfig")
    @NonNull
    Observable<ResponseBody<UploadConfigBody>> getUploadSysConfig();

    // 素材发布页-我的群组列表
    @POST("client/ip/app/upload/groupList")
    @NonNull
    Observable<ResponseBody<PageBody<GroupBody>>> groupList(@Body @NonNull RequestBody jsonObject);

    // 标签关联
    @POST("client/ip/app/label/associate")
    @NonNull
    Observable<ResponseBody<ArrayList<String>>> associateLabel(@Body @NonNull RequestBody jsonObject);

    // 上传素材
    @POST("client/ip/app/upload/uploadMaterial")
    @NonNull
    Observable<ResponseBody<String>> uploadMaterial(@Body @NonNull RequestBody jsonObject);

    // 标签推荐
    @POST("client/ip/app/label/recommend")
    @NonNull
    Observable<ResponseBody<ArrayList<String>>> recommendLabel(@Body @NonNull RequestBody jsonObject);

    // 活动列表
    @POST("client/ip/app/joinActivity/joinActivityList")
    @NonNull
    Observable<ResponseBody<PageBody<ActivityBody>>> joinActivityList();

    // 添加群组
    @POST("client/ip/app/upload/addGroup")
    @NonNull
    Observable<ResponseBody<String>> addGroup(@Body @NonNull RequestBody jsonObject);

    // 提交视频转码作业
    @POST("client/ip/app/oss/submitTranscodeJob")
    @NonNull
    Observable<ResponseBody<Object>> submitTranscodeJob(@Body @NonNull RequestBody jsonObject);

    // 编辑群组
    @POST("client/ip/app/upload/editGroup")
    @NonNull
    Observable<ResponseBody<String>> editMaterialGroup(@Body @NonNull RequestBody jsonObject);

    // 编辑素材初始化
    @POST("client/ip/app/upload/getUploadMaterial")
    @NonNull
    Observable<ResponseBody<MaterialBody>> getUploadMaterial(@Body @NonNull RequestBody jsonObject);

    // 拉取视频信息
    @POST("client/ip/app/oss/getVideoInfo")
    @NonNull
    Observable<ResponseBody<VideoInfoBody>> getVideoInfo(@Body @NonNull RequestBody jsonObject);

    // 图片批量上传: imageUrls
    @POST("client/ip/app/upload/uploadImages")
    @NonNull
    Observable<ResponseBody<ArrayList<String>>> uploadImages(@Body @NonNull RequestBody jsonObject);
}
