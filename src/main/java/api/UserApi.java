package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.AboutUsBody;
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;
import cn.daltefen.ipshanghai.network.response.ResponseUserBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 个人中心
 *
 */
public interface UserApi {


    /**
     * 验证码登录
     */
    @POST("client/ip/app/user/loginByCode")
    @NonNull
    Observable<ResponseBody<ResponseUserBody>> loginByCode(@Body @NonNull RequestBody jsonObject);

    /**
     * 密码登录
     */
    @POST("client/ip/app/user/loginByPwd")
    @NonNull
    Observable<ResponseBody<ResponseUserBody>> loginByPwd(@Body @NonNull RequestBody jsonObject);

    /**
     * 一键登录
     */
    @POST("client/ip/app/user/loginByOneClick")
    @NonNull
    Observable<ResponseBody<ResponseUserBody>> loginByOneClick(@Body @NonNull RequestBody jsonObject);

    /**
     * 确认并绑定手机号
     */
    @POST("client/ip/app/user/bindMobile")
    @NonNull
    Observable<ResponseBody<ResponseUserBody>> bindMobile(@Body @NonNull RequestBody jsonObject);

    /**
     * 重置密码
     */
    @POST("client/ip/app/user/resetPwd")
    @NonNull
    Observable<ResponseBody<ResponseUserBody>> resetPwd(@Body @NonNull RequestBody jsonObject);

    /**
     * 校验验证码
     */
    @POST("client/ip/app/user/verifyCode")
    @NonNull
    Observable<ResponseBody<String>> verifyCode(@Body @NonNull RequestBody jsonObject);

    /**
     * 获取用户信息
     */
    @POST("client/ip/app/user/userInfo")
    @NonNull
    Observable<ResponseBody<ResponseUserBody>> userInfo();

    /**
     * 检查能否注销账号
     */
    @POST("client/ip/app/user/checkCancellation")
    @NonNull
    Observable<ResponseBody<Object>> checkCancellation();

    /**
     * 注销账号须知
     */
    @POST("client/ip/app/user/cancellationNotice")
    @NonNull
    Observable<ResponseBody<ResetAccountNoticeBody>> cancellationNotice();

    /**
     * 注销账号
     */
    @POST("client/ip/app/user/logoff")
    @NonNull
    Observable<ResponseBody<Object>> logoff();

    /**
     * 关于我们
     */
    @POST("client/ip/app/user/aboutUsNew")
    @NonNull
    Observable<ResponseBody<AboutUsBody>> aboutUsNew();

    /**
     * 发送验证码: mobile, verType
     */
    @POST("client/ip/app/user/sendCode")
    @NonNull
    Observable<ResponseBody<String>> getCaptcha(@Body @NonNull RequestBody jsonObject);
}
