package api;

import b6.d_2;

import cn.daltefen.ipshanghai.data.AboutUsBody;
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody;
import cn.daltefen.ipshanghai.network.ResponseBody;
import cn.daltefen.ipshanghai.network.response.ResponseUserBody;

import g6.a_2;
import g6.o_2;

import io.reactivex.b0_2;

import okhttp3.d0_2;

/**
 * 个人中心
 *
 */
public interface UserApi {


    /**
     * 验证码登录
     */
    @o_2("client/ip/app/user/loginByCode")
    @d_2
    b0_2<ResponseBody<ResponseUserBody>> loginByCode(@a_2 @d_2 d0_2 jsonObject);

    /**
     * 密码登录
     */
    @o_2("client/ip/app/user/loginByPwd")
    @d_2
    b0_2<ResponseBody<ResponseUserBody>> loginByPwd(@a_2 @d_2 d0_2 jsonObject);

    /**
     * 一键登录
     */
    @o_2("client/ip/app/user/loginByOneClick")
    @d_2
    b0_2<ResponseBody<ResponseUserBody>> loginByOneClick(@a_2 @d_2 d0_2 jsonObject);

    /**
     * 确认并绑定手机号
     */
    @o_2("client/ip/app/user/bindMobile")
    @d_2
    b0_2<ResponseBody<ResponseUserBody>> bindMobile(@a_2 @d_2 d0_2 jsonObject);

    /**
     * 重置密码
     */
    @o_2("client/ip/app/user/resetPwd")
    @d_2
    b0_2<ResponseBody<ResponseUserBody>> resetPwd(@a_2 @d_2 d0_2 jsonObject);

    /**
     * 校验验证码
     */
    @o_2("client/ip/app/user/verifyCode")
    @d_2
    b0_2<ResponseBody<String>> verifyCode(@a_2 @d_2 d0_2 jsonObject);

    /**
     * 获取用户信息
     */
    @o_2("client/ip/app/user/userInfo")
    @d_2
    b0_2<ResponseBody<ResponseUserBody>> userInfo();

    /**
     * 检查能否注销账号
     */
    @o_2("client/ip/app/user/checkCancellation")
    @d_2
    b0_2<ResponseBody<Object>> checkCancellation();

    /**
     * 注销账号须知
     */
    @o_2("client/ip/app/user/cancellationNotice")
    @d_2
    b0_2<ResponseBody<ResetAccountNoticeBody>> cancellationNotice();

    /**
     * 注销账号
     */
    @o_2("client/ip/app/user/logoff")
    @d_2
    b0_2<ResponseBody<Object>> logoff();

    /**
     * 关于我们
     */
    @o_2("client/ip/app/user/aboutUsNew")
    @d_2
    b0_2<ResponseBody<AboutUsBody>> aboutUsNew();
}
