package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.LoadConfigBody;
import cn.daltefen.ipshanghai.data.OssToken;
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody;
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody;
import cn.daltefen.ipshanghai.network.response.ResponseUserBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 首页、配置、用户资料、反馈
 *
 */
public interface HomeService {

    /**
     * 资讯列表: pageNum, startTime
     */
    @POST("client/ip/app/home/newsInformation")
    @NonNull
    Observable<ResponseBody<ResponseNewsInformationBody>> newsInformation(@Body @NonNull RequestBody jsonObject);

    /**
     * 我的收藏: pageNum, pageSize, startTime
     */
    @POST("client/ip/app/personal/myFavorite")
    @NonNull
    Observable<ResponseBody<PageBody<WaterfallFlowCardBody>>> waterfallPageMore(@Body @NonNull RequestBody jsonObject);

    /**
     * 我的下载: pageNum, pageSize, startTime
     */
    @POST("client/ip/app/personal/myDownload")
    @NonNull
    Observable<ResponseBody<PageBody<WaterfallFlowCardBody>>> waterfallPage(@Body @NonNull RequestBody jsonObject);

    /**
     * 退出登录
     */
    @POST("client/ip/app/user/logout")
    @NonNull
    Observable<ResponseBody<Object>> resultObject();

    /**
     * 启动配置
     */
    @POST("client/ip/app/config/loadConfig")
    @NonNull
    Observable<ResponseBody<LoadConfigBody>> loadConfig();

    /**
     * 首页
     */
    @POST("client/ip/app/home/index")
    @NonNull
    Observable<ResponseBody<ResponseHomeBody>> home(@Body @NonNull RequestBody jsonObject);

    /**
     * OSS 上传凭证
     */
    @POST("client/ip/app/oss/getOssToken")
    @NonNull
    Observable<ResponseBody<OssToken>> ossToken();

    /**
     * 修改资料: 其一 nickName / profile / contactInfo / headImg
     */
    @POST("client/ip/app/user/updateUserInfo")
    @NonNull
    Observable<ResponseBody<ResponseUserBody>> user(@Body @NonNull RequestBody jsonObject);

    /**
     * 意见反馈: feedbackType, feedbackContent, deviceType, deviceBrand, ossFile, materialId
     */
    @POST("client/ip/app/feedback/submit")
    @NonNull
    Observable<ResponseBody<String>> plainText(@Body @NonNull RequestBody jsonObject);
}
