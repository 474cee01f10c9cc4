/*
 * Wraps the user service's account calls as Observables. Each call subscribes on the RxJava IO
 * scheduler, runs the reply through a mapper upstream of observeOn, and hands the result or error
 * to subscribers on the Android main thread. Nothing runs through these chains until they are
 * subscribed, and nothing here disposes a subscription, so that is left to the caller. The mapper
 * fixes the result type: user-returning calls get ResponseUserBody, calls with no payload get Any,
 * and the captcha request gets a String.
 */
package api2

import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.bratetia.android.net.mapping.StringMapper
import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Eleven functions with no shared fields. Six of them (updateUser, bindPhone, updateAvatar, login,
 * getCaptcha, register) take a caller-built RequestBody and pass it on as given. The other five
 * take no argument, so their requests carry no body built here. Six functions use
 * ResponseMapper2<ResponseUserBody>: updateUser, getCurrentUser, bindPhone, updateAvatar, login
 * and register. This means a screen can treat any of them as producing the same user object.
 * deleteAccount and clearCache use ObjectResponseMapper and emit Any, so subscribers should only
 * watch for completion or error.
 */
object UserApi {

    /** 修改用户信息*/
    fun updateUser(body: RequestBody): Observable<ResponseUserBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .bindMobile(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResponseUserBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 注销账号*/
    fun deleteAccount(): Observable<Any> =
        GsonApiProvider.getInstance()
            .getUserService()
            .checkCancellation()
            .subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 获取关于我们的内容*/
    fun getAboutUs(): Observable<AboutUsBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .aboutUsNew()
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<AboutUsBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 获取注销账号介绍内容*/
    fun getResetAccountNotice(): Observable<ResetAccountNoticeBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .cancellationNotice()
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResetAccountNoticeBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 获取当前用户信息*/
    fun getCurrentUser(): Observable<ResponseUserBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .userInfo()
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResponseUserBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 关联手机号*/
    fun bindPhone(body: RequestBody): Observable<ResponseUserBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .loginByPwd(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResponseUserBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 修改用户头像*/
    fun updateAvatar(body: RequestBody): Observable<ResponseUserBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .loginByCode(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResponseUserBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 登录 */
    fun login(body: RequestBody): Observable<ResponseUserBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .loginByOneClick(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResponseUserBody>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 清理缓存*/
    fun clearCache(): Observable<Any> =
        GsonApiProvider.getInstance()
            .getUserService()
            .logoff()
            .subscribeOn(Schedulers.io())
            .map(ObjectResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 获取验证码*/
    fun getCaptcha(body: RequestBody): Observable<String> =
        GsonApiProvider.getInstance()
            .getUserService()
            .getCaptcha(body)
            .subscribeOn(Schedulers.io())
            .map(StringMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /** 注册*/
    fun register(body: RequestBody): Observable<ResponseUserBody> =
        GsonApiProvider.getInstance()
            .getUserService()
            .resetPwd(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<ResponseUserBody>())
            .observeOn(AndroidSchedulers.mainThread())
}
