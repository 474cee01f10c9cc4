/*
 * Wraps the app's user and account network calls. Each public method builds a JSON body,
 * subscribes to a UserApi or OrganizationApi observable, and adapts the result to caller-supplied
 * success and error callbacks through one of the nested observers. The password,
 * verification-code, token and confirm logins all end in processUser, which may store the user and
 * call fetchUserInfo before choosing success or error. fetchUserInfo fires two independent
 * requests: a current-user lookup and a push-token registration. The class keeps no state of its
 * own; it writes to UserBodyDataStore and ShareBodyDataStore, reads AppSettingsDataStore, and
 * broadcasts SignOutEvent on the default EventBus.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import api2.OrganizationApi
import api2.UserApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.event.SignOutEvent
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.ShareBodyDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.utils.NetValueObserver
import cn.daltefen.ipshanghai.utils.PasswordEncryptor
import callback.ResultCallback
import callback.SuccessCallback
import org.greenrobot.eventbus.EventBus

/**
 * Has no fields, so any instance behaves the same; nested callbacks that need the private
 * processUser are handed the controller explicitly.
 */
class AboutController {

    /**
     * Chooses one of three outcomes for a parsed login user. A null body reports the fetch-failure
     * message, and disable == true reports the disabled-account message. Anything else reaches
     * successCallback, including disable == null. Both error paths pass true as the second
     * argument whatever the real network state was.
     */
    private fun processUser(
        body: UserBody?,
        successCallback: SuccessCallback<UserBody>,
        errorCallback: ResultCallback<String, Boolean>
    ) {
        val mobile = body?.mobile
        // A user with a blank or missing mobile is never stored or refreshed here, yet still
        // reaches successCallback unless disabled. Storing and refreshing happen before the null
        // check, and a disabled user is never stored or refreshed.
        if (!(mobile.isNullOrBlank()) && body?.disable != true) {
            UserBodyDataStore.loginUpdate(body)
            fetchUserInfo()
        }
        if (body == null) {
            errorCallback.onResult("用户信息获取失败", true)
        } else if (body.disable == true) {
            errorCallback.onResult("当前账户被禁用，请联系客服", true)
        } else {
            successCallback.accept(body)
        }
    }

    /**
     * Sends isConfirm, userId and verToken to UserApi.updateUser. It is the only login path that
     * takes businessErrorCallback; passing null sends every business error to errorCallback.
     */
    fun confirmUserLogin(
        userId: Long,
        token: String,
        isConfirm: Int,
        successCallback: SuccessCallback<UserBody>,
        errorCallback: ResultCallback<String, Boolean>,
        businessErrorCallback: ResultCallback<Int, String>?
    ) {
        val requestBody =
            JsonRequests.JsonParamsBuilder().put("isConfirm", isConfirm)
                .put("userId", userId).put("verToken", token).build()
        UserApi.updateUser(requestBody).subscribe(
            ConfirmLoginCallback(
                errorCallback, this, successCallback, businessErrorCallback
            )
        )
    }

    /**
     * Calls UserApi.deleteAccount with no request body and hands the untyped response to
     * VoidCallback; note that errorCallback comes first in the parameter list.
     */
    fun fetchOnlineConfig(
        errorCallback: ResultCallback<String, Boolean>,
        successCallback: SuccessCallback<Any>
    ) {
        UserApi.deleteAccount().subscribe(VoidCallback(successCallback, errorCallback))
    }

    fun getAboutUs(
        successCallback: SuccessCallback<AboutUsBody>,
        errorCallback: ResultCallback<String, Boolean>
    ) {
        UserApi.getAboutUs().subscribe(AboutUsCallback(successCallback, errorCallback))
    }

    /**
     * Splits the response into topTitle and introduction for noticeCallback; a null body yields
     * (null, null) rather than an error.
     */
    fun getAccountNotice(
        noticeCallback: ResultCallback<String, String>, errorCallback: ResultCallback<String, Boolean>
    ) {
        UserApi.getResetAccountNotice()
            .subscribe(AccountNoticeCallback(noticeCallback, errorCallback))
    }

    /**
     * Both callbacks default to null so processUser can call this fire-and-forget. The two
     * subscriptions are independent, so neither waits for the other and their completion order is
     * not fixed. The push token is read from AppSettingsDataStore at call time and sent with
     * removeToken false.
     */
    fun fetchUserInfo(
        userInfoCallback: ResultCallback<UserBody, ShareBody>? = null,
        errorCallback: ResultCallback<String, Boolean>? = null
    ) {
        UserApi.getCurrentUser().subscribe(UserInfoCallback(userInfoCallback, errorCallback))
        OrganizationApi.getOrganizationDetail(
            JsonRequests.JsonParamsBuilder()
                .put("deviceToken",
                    AppSettingsDataStore.getPushToken())
                .put("removeToken", false).build()
        )
            .subscribe(PushRegisterCallback())
    }

    /**
     * The password goes through PasswordEncryptor.encrypt before it is placed under "pwd", so only
     * the encrypted value enters the body. The anonymous observer then behaves like
     * TokenLoginCallback.
     */
    fun loginWithPassword(
        account: String,
        password: String,
        errorCallback: ResultCallback<String, Boolean>,
        successCallback: SuccessCallback<UserBody>
    ) {
        LogUtils.debug("account:$account")
        val requestBody = JsonRequests.JsonParamsBuilder().put("mobile", account)
            .put("pwd", PasswordEncryptor.encrypt(password)).build()
        UserApi.bindPhone(requestBody).subscribe(object : ApiObserver<ResponseUserBody>() {
            override fun onFailure(throwable: Throwable, isNet: Boolean) {
                errorCallback.onResult(throwable.message, isNet)
            }

            override fun onSuccess(body: ResponseUserBody?) {
                processUser(body?.userInfo, successCallback, errorCallback)
            }
        })
    }

    /**
     * Sends mobile, verType and verCode to UserApi.updateAvatar. The response goes through
     * processUser with failed as the error sink.
     */
    fun loginWithVerCode(
        type: Int,
        phoneNum: String,
        code: String,
        failed: ResultCallback<String, Boolean>,
        successCallback: SuccessCallback<UserBody>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder().put("mobile", phoneNum)
            .put("verType", type).put("verCode", code).build()
        UserApi.updateAvatar(requestBody).subscribe(object : ApiObserver<ResponseUserBody>() {
            override fun onFailure(throwable: Throwable, isNet: Boolean) {
                failed.onResult(throwable.message, isNet)
            }

            override fun onSuccess(body: ResponseUserBody?) {
                processUser(body?.userInfo, successCallback, failed)
            }
        })
    }

    /**
     * Only verToken is sent; passing this lets TokenLoginCallback reach the private processUser.
     */
    fun loginByVerToken(
        token: String,
        errorCallback: ResultCallback<String, Boolean>,
        successCallback: SuccessCallback<UserBody>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder().put("verToken", token).build()
        UserApi.login(requestBody)
            .subscribe(TokenLoginCallback(errorCallback, this, successCallback))
    }

    /**
     * Local sign-out state is cleared only when the server call succeeds, inside SignOutCallback;
     * on failure the stored user stays.
     */
    fun signOut(
        errorCallback: ResultCallback<String, Boolean>,
        successCallback: SuccessCallback<Any>
    ) {
        UserApi.clearCache().subscribe(SignOutCallback(successCallback, errorCallback))
    }

    /**
     * Sends the same mobile and verType fields as loginWithVerCode, without a code. success
     * receives the response string unchanged, possibly null.
     */
    fun sendVerCode(
        type: Int,
        phoneNum: String,
        success: SuccessCallback<String>,
        failed: ResultCallback<String, Boolean>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder().put("mobile", phoneNum)
            .put("verType", type).build()
        UserApi.getCaptcha(requestBody)
            .subscribe(SendCodeCallback(success, failed))
    }

    /**
     * verType and isConfirm are fixed constants here. The result goes to CodeLoginCallback, which
     * stores the user directly, skipping processUser's disabled check and the follow-up
     * fetchUserInfo.
     */
    fun bindMobile(
        mobile: String,
        verCode: String,
        userId: Long,
        errorCallback: ResultCallback<String, Boolean>,
        successCallback: SuccessCallback<UserBody>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder().put("mobile", mobile)
            .put("verCode", verCode).put("verType", 4).put("userId", userId)
            .put("isConfirm", 0).build()
        UserApi.updateUser(requestBody).subscribe(CodeLoginCallback(successCallback, errorCallback))
    }

    /**
     * Sends only the encrypted pwd to UserApi.register. The result is stored by
     * PasswordChangeCallback, which also bypasses processUser.
     */
    fun resetPassword(
        password: String,
        errorCallback: ResultCallback<String, Boolean>,
        successCallback: SuccessCallback<UserBody>
    ) {
        val encrypt = PasswordEncryptor.encrypt(password)
        val requestBody = JsonRequests.JsonParamsBuilder().put("pwd", encrypt).build()
        UserApi.register(requestBody)
            .subscribe(PasswordChangeCallback(successCallback, errorCallback))
    }

    /**
     * Extends NetValueObserver, which adds an onBusinessError hook for coded server errors,
     * separate from onFailure.
     */
    class ConfirmLoginCallback(
        private val errorCallback: ResultCallback<String, Boolean>,
        private val controller: AboutController,
        private val successCallback: SuccessCallback<UserBody>,
        private val businessErrorCallback: ResultCallback<Int, String>?
    ) : NetValueObserver<ResponseUserBody>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            // 10305: the mobile number is already bound to another account
            if (throwable is ApiException && throwable.code == 10305) {
                LogUtils.debug("这里是手机号绑定了其他帐号，忽略异常，走选择更换逻辑")
            } else {
                errorCallback.onResult(throwable.message, isNet)
            }
        }

        override fun onBusinessError(code: Int, message: String?) {
            // Example: code 10305 with a non-null businessErrorCallback delivers (10305, message).
            // The same code with a null callback, or any other code, goes to errorCallback with
            // isNet true.
            if (code == 10305 && businessErrorCallback != null) {
                businessErrorCallback.onResult(code, message)
            } else {
                errorCallback.onResult(message, true)
            }
        }

        override fun onSuccess(body: ResponseUserBody?) {
            controller.processUser(body?.userInfo, successCallback, errorCallback)
        }
    }

    /**
     * Forwards the body unchanged, null included, so callers must not rely on any particular
     * payload.
     */
    class VoidCallback(
        private val successCallback: SuccessCallback<Any>,
        private val errorCallback: ResultCallback<String, Boolean>
    ) : ApiObserver<Any>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: Any?) {
            successCallback.accept(body)
        }
    }

    class AboutUsCallback(
        private val successCallback: SuccessCallback<AboutUsBody>,
        private val errorCallback: ResultCallback<String, Boolean>
    ) : ApiObserver<AboutUsBody>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: AboutUsBody?) {
            successCallback.accept(body)
        }
    }

    class AccountNoticeCallback(
        private val noticeCallback: ResultCallback<String, String>,
        private val errorCallback: ResultCallback<String, Boolean>
    ) : ApiObserver<ResetAccountNoticeBody>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: ResetAccountNoticeBody?) {
            noticeCallback.onResult(body?.topTitle, body?.introduction)
        }
    }

    /**
     * Any transport failure or business error posts SignOutEvent, so a failed refresh signs the
     * user out app-wide. On a business error the caller gets (null, null) instead of an
     * errorCallback message.
     */
    class UserInfoCallback(
        private val userInfoCallback: ResultCallback<UserBody, ShareBody>?,
        private val errorCallback: ResultCallback<String, Boolean>?
    ) :
        NetValueObserver<ResponseUserBody>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback?.onResult(throwable.message, isNet)
            EventBus.getDefault().post(SignOutEvent())
        }

        override fun onBusinessError(code: Int, message: String?) {
            LogUtils.debug("getUserInfo, code: $code")
            EventBus.getDefault().post(SignOutEvent())
            userInfoCallback?.onResult(null, null)
        }

        override fun onSuccess(body: ResponseUserBody?) {
            // Both stores are overwritten before the caller is notified, with null too if the
            // response lacks that part.
            UserBodyDataStore.loginUpdate(body?.userInfo)
            ShareBodyDataStore.putShareBody(body?.shareInfo)
            userInfoCallback?.onResult(body?.userInfo, body?.shareInfo)
        }
    }

    /**
     * Logs both outcomes at error level under one tag and notifies nobody, so registration results
     * never reach callers of fetchUserInfo.
     */
    class PushRegisterCallback : ApiObserver<String>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            LogUtils.error("UmengPushHelper", "Service 注册失败 ,message:" + throwable.message + " ,isNet:" + isNet)
        }

        override fun onSuccess(body: String?) {
            LogUtils.error("UmengPushHelper", "Service 注册成功 ,body:$body ")
        }
    }

    class TokenLoginCallback(
        private val errorCallback: ResultCallback<String, Boolean>,
        private val controller: AboutController,
        private val successCallback: SuccessCallback<UserBody>
    ) : ApiObserver<ResponseUserBody>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: ResponseUserBody?) {
            controller.processUser(body?.userInfo, successCallback, errorCallback)
        }
    }

    /**
     * The order matters: the stored user is cleared first, then SignOutEvent is posted, then the
     * caller is told. Event subscribers therefore already see no logged-in user.
     */
    class SignOutCallback(
        private val successCallback: SuccessCallback<Any>,
        private val errorCallback: ResultCallback<String, Boolean>
    ) : ApiObserver<Any>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: Any?) {
            UserBodyDataStore.loginUpdate(null)
            EventBus.getDefault().post(SignOutEvent())
            successCallback.accept(body)
        }
    }

    class SendCodeCallback(
        private val successCallback: SuccessCallback<String>,
        private val errorCallback: ResultCallback<String, Boolean>
    ) : ApiObserver<String>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: String?) {
            successCallback.accept(body)
        }
    }

    /**
     * Stores body?.userInfo, possibly null, and passes it on without a null or disabled check.
     */
    class CodeLoginCallback(
        private val successCallback: SuccessCallback<UserBody>,
        private val errorCallback: ResultCallback<String, Boolean>
    ) : ApiObserver<ResponseUserBody>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: ResponseUserBody?) {
            UserBodyDataStore.loginUpdate(body?.userInfo)
            successCallback.accept(body?.userInfo)
        }
    }

    /**
     * Handles success exactly like CodeLoginCallback: it overwrites the stored user, even with
     * null, then passes the same value on.
     */
    class PasswordChangeCallback(
        private val successCallback: SuccessCallback<UserBody>,
        private val errorCallback: ResultCallback<String, Boolean>
    ) : ApiObserver<ResponseUserBody>() {
        override fun onFailure(throwable: Throwable, isNet: Boolean) {
            errorCallback.onResult(throwable.message, isNet)
        }

        override fun onSuccess(body: ResponseUserBody?) {
            UserBodyDataStore.loginUpdate(body?.userInfo)
            successCallback.accept(body?.userInfo)
        }
    }
}
