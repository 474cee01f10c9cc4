/*
 * Runs a phone-number one-tap login and account-binding flow on the UMVerify SDK, through one
 * lazily created shared instance. startOneKeyLogin or startBindFlow sets the action type and the
 * current user, installs an auth page layout and UI config, and asks the SDK for a token.
 * clickListener raises waitingForClick when the login button is tapped, and tokenListener acts on
 * a token only while that flag is set; it then sends the token to AboutController for the chosen
 * action. Success callbacks post a login event or show a toast, and resetState then clears the
 * shared fields and closes the auth page. A bind that hits an existing account opens a conflict
 * dialog, whose choices request a fresh token. Token failures fall back to the phone binding or
 * captcha login screens.
 */
package cn.daltefen.ipshanghai.ui.mine.onekeylogin

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.GsonUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.config.OrgJsonLoader
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.ui.mine.BindingPhoneActivity
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.greenrobot.eventbus.EventBus
import app.util.postDelayed
import router.RouterUtils
import callback.ResultCallback
import callback.SuccessCallback

class OneKeyLoginUtils {

    companion object {
        /**
         * SYNCHRONIZED keeps this to one instance even when getInstance is first called from
         * several threads. Building it runs init, which forces verifyHelper, so the first
         * getInstance call also creates and configures the SDK helper.
         */
        private val lazyInstance: OneKeyLoginUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OneKeyLoginUtils()
        }

        fun getInstance(): OneKeyLoginUtils {
            return lazyInstance
        }

        /**
         * 快捷登录
         */
        const val ACTION_QUICK_LOGIN = 1

        /**
         * 绑定当前账号
         */
        const val ACTION_BIND_CURRENT = 2

        /**
         * 绑定新账号
         */
        const val ACTION_BIND_NEW = 3

        /**
         * 登录原账号
         */
        const val ACTION_LOGIN_ORIGINAL = 4

        /**
         * Read once, when the companion object is first touched (getInstance included), from the
         * org JSON through the application context. A missing value becomes an empty string.
         * verifyHelper passes it to setAuthSDKInfo.
         */
        private val oneClickSdkAppSecret: String =
            OrgJsonLoader.instance
                .loadOrgJson(ActivityUtils.getApplication()).oneClickSDKAppSecret.orEmpty()

        // 友盟一键登录的密匙
        fun getOneClickSdkAppSecret(): String {
            return oneClickSdkAppSecret
        }
    }

    /**
     * 正在等待
     */
    private var waitingForClick = false

    /**
     * Created on first use, and used only inside tokenListener to send the token to the server for
     * the chosen action.
     */
    private val controller: AboutController by lazy { AboutController() }

    /**
     * Shared error sink for all four actions. It shows the message as a short toast and ignores
     * the Boolean. A null message gives an empty toast.
     */
    private val errorConsumer by lazy {
        object : ResultCallback<String, Boolean> {
            override fun onResult(s: String?, p1: Boolean?) {
                ToastHelper.showShortToast(s.orEmpty())
            }
        }
    }

    /**
     * Handles the result of quick login, binding a new account and logging into the original
     * account; binding the current account uses bindSuccessConsumer instead.
     */
    private val loginSuccessConsumer by lazy {
        object : SuccessCallback<UserBody> {
            override fun accept(p0: UserBody?) {
                // The login event is posted only when a body came back. The branch below still
                // runs on null.
                p0?.let {
                    // 通知刷新登录
                    EventBus.getDefault().post(LoginEvent())
                }
                // Only newUser == true opens the nickname page. False, null, or a null body all
                // take the "login succeeded" branch.
                when (p0?.newUser) {
                    true -> {
                        // 注册成功，开启昵称页面
                        RouterUtils.openNickNameEdit()
                    }

                    else -> {
                        ToastHelper.showLongToast("登录成功")
                        LoginHelper.instance.finishLogin()
                    }
                }
                // Runs on both branches, so the flow fields are cleared and the SDK auth page is
                // closed after every success.
                resetState()
            }
        }
    }

    /**
     * Used only for ACTION_BIND_CURRENT. Unlike the login consumer, it posts no LoginEvent and
     * opens no further page.
     */
    private val bindSuccessConsumer by lazy {
        object : SuccessCallback<UserBody> {
            override fun accept(p0: UserBody?) {
                ToastHelper.showLongToast("绑定成功")
                resetState()
            }
        }
    }

    /**
     * 当前这个用来绑定账号，如果是绑定，则需要填充
     */
    private var currentUser: UserBody? = null

    /**
     * 下次调用的操作类型
     */
    private var actionType: Int = -1

    /**
     * 原账号id
     */
    private var loginUserId: Long = 0

    /**
     * The wording depends on whether currentUser is set. startBindFlow sets it, while
     * startOneKeyLogin and resetState clear it, so login and bind failures get different messages.
     */
    private val errorMessage: String
        get() {
            return if (currentUser == null) {
                "认证失败，请使用手机号验证码登录"
            } else {
                "绑定失败，请使用手机号验证码绑定"
            }
        }

    // 友盟一键登录的结果监听
    private val tokenListener by lazy {
        // The same object is passed both to UMVerifyHelper.getInstance and to setAuthListener.
        object : UMTokenResultListener {
            override fun onTokenSuccess(p0: String?) {
                // 返回内容带有登录token，不写入日志
                LogUtils.debug("OneKeyLoginUtils, onTokenSuccess")
                // The flag is raised by the 700002 click code or by bindNewAccount/bindOldAccount.
                // Clearing it just below means only the first token after such a trigger is acted
                // on.
                if (!waitingForClick) {
                    // 不是用户点击这里触发的，忽略
                    LogUtils.debug("这里不是点击按钮的调用，忽略")
                    return
                }
                waitingForClick = false
                hideLoading()

                // An unparseable result shows the flow-specific error. The loading indicator is
                // already hidden by this point.
                val getTokenBody = GsonUtils.fromJson(p0, UmengAuthBody::class.java)
                if (getTokenBody == null) {
                    ToastHelper.showShortToast(errorMessage)
                    return
                }
                // Only code 600000 goes on to the action switch. Any other code in a success
                // callback ends here with no message.
                if (TextUtils.equals(getTokenBody.code, "600000")) {
                    // 获取token成功
                    val token = getTokenBody.token
                    if (token.isNullOrBlank()) {
                        return
                    }
                    // Quick login has no currentUser, so 0 is passed. The bind actions use the
                    // account handed to startBindFlow.
                    val userId = currentUser?.userId ?: 0L

                    // The integer third argument to confirmUserLogin is 0 for binding the current
                    // account, 1 for binding a new one and 2 for logging into the original one.
                    when (actionType) {
                        ACTION_QUICK_LOGIN -> {
                            controller.loginByVerToken(
                                token,
                                errorConsumer,
                                loginSuccessConsumer
                            )
                        }

                        ACTION_BIND_CURRENT -> {
                            // Only this action supplies the extra callback, which is called when
                            // the number already belongs to another account. resetState is not
                            // called on that path, so currentUser is still set when the dialog's
                            // choices request a new token.
                            controller.confirmUserLogin(
                                userId,
                                token,
                                0,
                                bindSuccessConsumer,
                                errorConsumer,
                                object : ResultCallback<Int, String> {
                                    // p0 is unused. p1 is parsed as a ResponseUserBody, and its
                                    // userInfo is the account shown in the conflict dialog.
                                    override fun onResult(p0: Int?, p1: String?) {
                                        // 已绑定其他账号，提示用户
                                        val topActivity = ActivityUtils.topActivity
                                        if (topActivity != null) {
                                            val responseUserBody = GsonUtils.fromJson(p1, ResponseUserBody::class.java)
                                            val userInfo = responseUserBody?.userInfo
                                            if (userInfo == null) {
                                                ToastHelper.showShortToast("绑定失败，请联系客服")
                                            } else {
                                                showConflictDialog(topActivity, userInfo)
                                            }

                                        } else {
                                            // 当前无页面
                                            ToastHelper.showShortToast("操作异常")
                                        }
                                    }
                                }
                            )
                        }

                        ACTION_BIND_NEW -> {
                            LogUtils.debug("绑定新帐号")
                            // Success here goes through loginSuccessConsumer, so a LoginEvent is
                            // posted and a new user may be sent to the nickname page.
                            controller.confirmUserLogin(
                                userId,
                                token,
                                1,
                                loginSuccessConsumer,
                                errorConsumer,
                                null
                            )
                        }

                        ACTION_LOGIN_ORIGINAL -> {
                            LogUtils.debug("登录原帐号")
                            // Uses loginUserId, which bindOldAccount saved from the conflicting
                            // account, rather than the id of currentUser.
                            controller.confirmUserLogin(
                                loginUserId,
                                token,
                                2,
                                loginSuccessConsumer,
                                errorConsumer,
                                null
                            )
                        }

                        else -> {
                            // Reached when actionType holds any value outside the four constants,
                            // including its default of -1.
                            ToastHelper.showShortToast("未知操作，请联系客服")
                        }
                    }
                }
            }

            /**
             * Unlike onTokenSuccess, this does not check waitingForClick. Every failure hides the
             * loading indicator and may route the user.
             */
            override fun onTokenFailed(p0: String?) {
                LogUtils.debug("OneKeyLoginUtils,onTokenFailed $p0")
                hideLoading()
                if (p0 == null) {
                    ToastHelper.showShortToast(errorMessage)
                    return
                }
                val getTokenBody = GsonUtils.fromJson(p0, UmengAuthBody::class.java)
                if (getTokenBody == null) {
                    ToastHelper.showShortToast(errorMessage)
                    return
                }
                // 700000、700001 以外的失败转到手机号验证码页面
                if (!TextUtils.equals(getTokenBody.code, "700000") && !TextUtils.equals(getTokenBody.code, "700001")) {
                    // In the bind flow, it opens phone binding for the same account. In the login
                    // flow, it opens captcha login.
                    if (currentUser != null) {
                        // 去绑定
                        RouterUtils.openBindingPhone(BindingPhoneActivity.MODE_BIND, currentUser!!)
                    } else {
                        // 打开验证码登录界面，1秒内不重复打开
                        if (ActivityUtils.getActivity(CaptchaLoginActivity::class.java) == null && pendingRequestId.isEmpty()) {
                            RouterUtils.openCaptchaLogin()
                            pendingRequestId = getTokenBody.requestId.orEmpty()
                            postDelayed({
                                clearPendingRequestId()
                            }, 1000)
                        }
                    }
                }
            }
        }
    }

    /**
     * When non-empty, the captcha fallback opened within the last second. Both start methods reset
     * it, but resetState does not.
     */
    private var pendingRequestId: String = ""

    private fun clearPendingRequestId() {
        pendingRequestId = ""
    }

    private fun hideLoading() {
        verifyHelper.hideLoginLoading()
    }

    /**
     * Both choices close over this dialog's userBody. Each one records a new action and then
     * requests a fresh token, which tokenListener handles.
     */
    private fun showConflictDialog(activity: Activity, userBody: UserBody) {
        val dialog = DialogConflict(activity, R.style.b)
        dialog.show()
        dialog.setUserBody(userBody)
        dialog.setOnBindNewClickListener { bindNewAccount() }
        dialog.setOnLoginOriginalClickListener { bindOldAccount(userBody) }
    }

    // 绑定新账号
    private fun bindNewAccount() {
        // The action and the flag must be set before getVerifyToken. Otherwise tokenListener would
        // drop the result or take the wrong branch. 30000 is passed to the SDK as the timeout.
        actionType = ACTION_BIND_NEW
        LogUtils.debug("绑定新帐号")
        waitingForClick = true
        verifyHelper.getVerifyToken(30000)
    }

    // 登录原账号
    private fun bindOldAccount(userBody: UserBody) {
        // Saves the conflicting account's id, or 0 if it has none, for the ACTION_LOGIN_ORIGINAL
        // branch.
        actionType = ACTION_LOGIN_ORIGINAL
        loginUserId = userBody.userId ?: 0L
        LogUtils.debug("登录原帐号")
        waitingForClick = true
        verifyHelper.getVerifyToken(30000)
    }

    // 重置所有状态
    private fun resetState() {
        // Called by the success consumers and by the close buttons on both auth pages. It also
        // closes the SDK auth page through quitLoginPage.
        waitingForClick = false
        currentUser = null
        actionType = -1
        loginUserId = 0
        verifyHelper.quitLoginPage()
    }

    // 友盟点击事件监听
    private val clickListener by lazy {
        // p0 is the SDK's control code. Only the two codes below are handled, and others are only
        // logged.
        object : UMAuthUIControlClickListener {
            override fun onClick(p0: String?, p1: Context?, p2: String?) {
                LogUtils.debug("OneKeyLoginUtils,onClick, p0:$p0, p2:$p2")
                when {
                    // Same routing as the token-failure fallback. Here the captcha page is guarded
                    // only by whether it already exists, with no one-second pending-id check.
                    TextUtils.equals("700001", p0) -> {
                        if (currentUser != null) {
                            // 去绑定
                            RouterUtils.openBindingPhone(BindingPhoneActivity.MODE_BIND, currentUser!!)
                        } else {
                            // 打开验证码登录界面
                            if (ActivityUtils.getActivity(CaptchaLoginActivity::class.java) == null) {
                                RouterUtils.openCaptchaLogin()
                            }
                        }
                    }

                    TextUtils.equals("700002", p0) -> {
                        LogUtils.debug("点击登录了")
                        // 点击了登录按钮，这里打一个标志位
                        waitingForClick = true
                    }
                }

            }

        }
    }

    /**
     * Built from the application context on first access, which init forces. It gets the SDK
     * secret, runs an environment check with argument 2, and registers the click and token
     * listeners, with SDK logging switched on.
     */
    private val verifyHelper by lazy {
        val helper = UMVerifyHelper.getInstance(ActivityUtils.getApplication(), tokenListener)
        helper.setAuthSDKInfo(oneClickSdkAppSecret)
        helper.checkEnvAvailable(2)
        helper.setUIClickListener(clickListener)
        helper.setLoggerEnable(true)
        helper.setAuthListener(tokenListener)
        helper
    }

    init {
        // Preloads the auth page with a 5000 timeout. Both results are only logged, at error
        // level.
        verifyHelper.accelerateLoginPage(5000, object : UMPreLoginResultListener {
            override fun onTokenSuccess(p0: String) {
                LogUtils.error("UMPreLoginResultListener, onTokenSuccess:$p0")
            }

            override fun onTokenFailed(p0: String, p1: String) {
                LogUtils.error("UMPreLoginResultListener, onTokenFailed:$p0, $p1")
            }

        })
    }


    /**
     * Switches the shared state to quick login and clears any pending request id, so the captcha
     * fallback can open again.
     */
    fun startOneKeyLogin() {
        currentUser = null
        actionType = ACTION_QUICK_LOGIN
        pendingRequestId = ""
        // SCREEN_ORIENTATION_BEHIND is used only when the API level is exactly 26 (Android O).
        // Every other version gets sensor portrait.
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Drops any layout and views registered by an earlier call, such as startBindFlow, before
        // adding this flow's layout.
        verifyHelper.removeAuthRegisterViewConfig()
        verifyHelper.removeAuthRegisterXmlConfig()
        val xmlConfig = UMAuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.g3,
                object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(p0: View?) {
                        val closeBtn = p0?.findViewById<View>(R.id.Q6)

                        // In the login page, the custom close button opens password login before
                        // resetState closes the auth page.
                        closeBtn?.setOnClickListener {
                            // 注销页面
                            RouterUtils.openPasswordLogin()
                            resetState()
                        }
                    }
                }
            )
        verifyHelper.addAuthRegisterXmlConfig(
            xmlConfig.build()
        )
        // Image settings are given as resource names, not ids. The privacy URLs are read from
        // ProtoLoadConfigDataStore on every call, so each launch uses their current values.
        val config =
            UMAuthUIConfig.Builder()
                .setLightColor(true)
                .setStatusBarColor(Color.parseColor("#FFFFFFFF"))
                .setStatusBarHidden(false)
                .setWebViewStatusBarColor(Color.parseColor("#FFFFFFFF"))
                .setWebNavColor(Color.parseColor("#FFFFFFFF"))
                .setWebNavTextColor(Color.parseColor("#FF333333"))
                .setWebNavTextSize(16)
                .setNavText("")
                .setNavColor(Color.parseColor("#FFFFFF"))
// 返回按钮
                .setNavReturnImgPath("icon_top_back_black")
                .setLogBtnText("本机号码一键登录")
                .setLogoHeight(88)
                .setLogoImgPath("logo_launch_app")
                .setLogoWidth(137)
                .setLogBtnOffsetY(383)
                .setLogoOffsetY(33)
                .setLogBtnBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        ActivityUtils.getApplication().resources,
                        R.drawable.r, null
                    )
                )
                .setNumberColor(Color.parseColor("#ff000000"))
                .setNumberSize(20)
                .setNumFieldOffsetY(181)
                .setLogBtnHeight(44)
                .setSloganTextColor(Color.parseColor("#FF999999"))
                .setSloganTextSize(14)
                .setSloganOffsetY(215)
                .setSwitchAccTextColor(Color.parseColor("#FF999999"))
                .setSwitchAccTextSize(16)
                .setSwitchOffsetY(451)
                .setSwitchAccText("切换手机号")
                .setCheckBoxHeight(12)
                .setCheckBoxWidth(12)
                .setPrivacyOffsetY(325)
                .setPrivacyTextSize(12)
                .setPrivacyMargin(30)
                .setProtocolLayoutGravity(Gravity.START)
                .setPrivacyOffsetX(0)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyBefore("阅读并同意")
                .setCheckedImgPath("icon_12x12_selected")
                .setUncheckedImgPath("icon_12x12_unselected")
                .setAppPrivacyOne("《用户协议》", ProtoLoadConfigDataStore.ipUserAgreementUrl2)
                .setAppPrivacyTwo("《隐私政策》", ProtoLoadConfigDataStore.privacyPolicyUrl2)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setScreenOrientation(screenOrientation)
                .create()

        verifyHelper.setAuthUIConfig(config)

        // The result reaches tokenListener, but it is acted on only after the login-button click
        // has raised waitingForClick.
        verifyHelper.getLoginToken(ActivityUtils.getApplication(), 5000)
    }

    /**
     * 开启一键绑定流程
     */
    fun startBindFlow(userBody: UserBody) {
        // A non-null currentUser switches errorMessage and the failure fallback to the binding
        // wording and the binding page.
        currentUser = userBody
        actionType = ACTION_BIND_CURRENT
        pendingRequestId = ""
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        verifyHelper.removeAuthRegisterViewConfig()
        verifyHelper.removeAuthRegisterXmlConfig()
        val xmlConfig = UMAuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.f3,
                object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(p0: View?) {
                        val closeBtn = p0?.findViewById<View>(R.id.y5)

                        // In the bind page, closing only resets state. Unlike the login page, it
                        // does not navigate anywhere.
                        closeBtn?.setOnClickListener {
                            // 注销页面
                            resetState()
                        }
                    }
                }
            )
        verifyHelper.addAuthRegisterXmlConfig(
            xmlConfig.build()
        )
        // Same layout values as the login page. Only the button text, the logo image and size, and
        // the return icon differ.
        val config =
            UMAuthUIConfig.Builder()
                .setLightColor(true)
                .setStatusBarColor(Color.parseColor("#FFFFFFFF"))
                .setStatusBarHidden(false)
                .setNavReturnImgPath("icon_18x18_clean_text")
                .setWebViewStatusBarColor(Color.parseColor("#FFFFFFFF"))
                .setWebNavColor(Color.parseColor("#FFFFFFFF"))
                .setWebNavTextColor(Color.parseColor("#FF333333"))
                .setWebNavTextSize(16)
                .setNavText("")
                .setNavColor(Color.parseColor("#FFFFFF"))

                .setLogBtnText("一键绑定")
                .setLogoHeight(30)
                .setLogoImgPath("icon_30x30_phone_c8102e")
                .setLogoWidth(30)
                .setLogBtnOffsetY(383)
                .setLogoOffsetY(33)
                .setLogBtnBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        ActivityUtils.getApplication().resources,
                        R.drawable.r, null
                    )
                )
                .setNumberColor(Color.parseColor("#ff000000"))
                .setNumberSize(20)
                .setNumFieldOffsetY(181)
                .setLogBtnHeight(44)
                .setSloganTextColor(Color.parseColor("#FF999999"))
                .setSloganTextSize(14)
                .setSloganOffsetY(215)
                .setSwitchAccTextColor(Color.parseColor("#FF999999"))
                .setSwitchAccTextSize(16)
                .setSwitchOffsetY(451)
                .setSwitchAccText("切换手机号")
                .setCheckBoxHeight(12)
                .setCheckBoxWidth(12)
                .setPrivacyOffsetY(325)
                .setPrivacyTextSize(12)
                .setPrivacyMargin(30)
                .setProtocolLayoutGravity(Gravity.START)
                .setPrivacyOffsetX(0)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyBefore("阅读并同意")
                .setCheckedImgPath("icon_12x12_selected")
                .setUncheckedImgPath("icon_12x12_unselected")
                .setAppPrivacyOne("《用户协议》", ProtoLoadConfigDataStore.ipUserAgreementUrl2)
                .setAppPrivacyTwo("《隐私政策》", ProtoLoadConfigDataStore.privacyPolicyUrl2)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setScreenOrientation(screenOrientation)
                .create()

        verifyHelper.setAuthUIConfig(config)

        // Same token request as quick login. The ACTION_BIND_CURRENT branch of tokenListener
        // handles the result.
        verifyHelper.getLoginToken(ActivityUtils.getApplication(), 5000)
    }
}
