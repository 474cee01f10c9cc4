/*
 * Builds a password login screen by placing an account and password form inside the shared login
 * background layout. Text watchers on both fields keep the login and clear buttons in step with
 * what has been typed. Pressing login checks the agreement box, then checks that account and
 * password are not blank, and passes them to AboutController.loginWithPassword with an error
 * callback and a success callback. On success, an account without a mobile number goes into a
 * binding flow; any other account triggers a login event and closes this screen and the captcha
 * login screen.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.login.LoginBackgroundBinder

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding
import cn.com.evderio.ningbo.databinding.LayoutPasswordLoginInputBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.OneKeyLoginUtils
import cn.daltefen.ipshanghai.utils.TextViewUtils
import cn.daltefen.ipshanghai.utils.ToastHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar

import router.RouterUtils

import org.greenrobot.eventbus.EventBus

import callback.ResultCallback
import callback.SuccessCallback

/**
 * 密码登录
 */
@Route(path = "/login/password_login")
class PasswordLoginActivity : BaseImmersionActivity() {
    /**
     * Created only on first access, which happens when the login button passes validation.
     */
    private val controller: AboutController by lazy { AboutController() }
    /**
     * Both bindings are assigned in initContentView before init() runs; init() reads inputBinding,
     * so calling it earlier would throw.
     */
    private lateinit var componentsBinding: ActivityLoginBackgroundComponentsBinding
    private lateinit var inputBinding: LayoutPasswordLoginInputBinding

    override fun initContentView(savedInstanceState: Bundle?) {
        componentsBinding = LoginBackgroundBinder.createBinding(layoutInflater, this).apply {
            (closeButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pushes the close button below the status bar; reassigning layoutParams is what
                // makes the new margin take effect.
                topMargin = ScreenUtils.getStatusBarHeight() // 适配状态栏高度
                closeButton.layoutParams = this
            }
        }
        setContentView(componentsBinding.root)
        // Inflated without a parent and then added to loginContainer, so the form appears inside
        // the background layout's container.
        inputBinding = LayoutPasswordLoginInputBinding.inflate(layoutInflater)
        componentsBinding.loginContainer.addView(inputBinding.root)
        init()
    }

    /**
     * 初始化界面
     */
    private fun init() {
        // Switches back to captcha login and closes this screen, so the two login pages do not
        // stack.
        inputBinding.backButton.setOnClickListener {
            RouterUtils.openCaptchaLogin()
            finish()
        }
        inputBinding.mLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                //登录按钮状态切换
                val loginAccount = inputBinding.mLoginAccount.text
                // Enabled only when both fields are non-empty; each watcher checks its own text
                // plus the other field. Whitespace counts here, so an account of "  " enables the
                // button, and the blank check in the click handler then shows a toast.
                val enable = s != null && s.isNotEmpty() && !loginAccount.isNullOrEmpty()
                inputBinding.loginButton.isEnabled = enable
                //密码清理按钮状态切换
                inputBinding.clearPasswordButton.visibility =
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }

        })
        inputBinding.mLoginAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                //登录按钮状态切换
                val loginPassword = inputBinding.mLoginPassword.text
                val enable =
                    s != null && s.isNotEmpty() && !loginPassword.isNullOrEmpty()
                inputBinding.loginButton.isEnabled = enable

                //账号清理按钮状态切换
                inputBinding.clearAccountButton.visibility =
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }

        })
        // Uses INVISIBLE rather than GONE, which keeps the button's layout space so the field does
        // not shift as it appears and disappears.
        inputBinding.clearPasswordButton.setOnClickListener {
            inputBinding.mLoginPassword.text = SpannableStringBuilder()
        }

        inputBinding.forgetPasswordButton.setOnClickListener {
            // Prefills the forgot password flow with whatever account is typed, or an empty
            // string.
            RouterUtils.openForgetPassword(inputBinding.mLoginAccount.text?.toString() ?: "")
        }
        // 构建 SpannableString 来设置文本的颜色和点击事件
        val spannableString = SpannableString("阅读并同意《用户协议》和《隐私政策》")

        // 《用户协议》和《隐私政策》的点击事件
        val userAgreementSpan = UserAgreementSpan()
        val privacyPolicySpan = PrivacyPolicySpan()

        // 设置span
        spannableString.setSpan(userAgreementSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(privacyPolicySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 设置颜色
        val blueColorSpan1 = ForegroundColorSpan(Color.parseColor("#0075E6"))
        val blueColorSpan2 = ForegroundColorSpan(Color.parseColor("#0075E6"))
        spannableString.setSpan(blueColorSpan1, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(blueColorSpan2, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 设置 TextView 的文本
        inputBinding.agreementText.text = spannableString
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        inputBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        inputBinding.loginButton.setOnClickListener {
            // The agreement check comes first, so an unchecked box shows its toast even when both
            // fields are empty.
            if (inputBinding.agreementCheckBox.isChecked) {
                val account = inputBinding.mLoginAccount.text?.toString() ?: ""
                val password = inputBinding.mLoginPassword.text?.toString() ?: ""
                if (account.isBlank()) {
                    ToastHelper.showShortToast("请输入手机号或用户名")
                    return@setOnClickListener
                }
                if (password.isBlank()) {
                    ToastHelper.showShortToast("请输入密码")
                    return@setOnClickListener
                }
                controller.loginWithPassword(
                    account,
                    password,
                    ErrorCallback(),
                    LoginSuccessCallback(this)
                )
            } else {
                ToastHelper.showShortToast(getString(R.string.G3))
            }
        }
        inputBinding.clearAccountButton.setOnClickListener {
            inputBinding.mLoginAccount.text = SpannableStringBuilder("")
        }
        //设置多选框的特殊字体
        inputBinding.agreementCheckBox.let { TextViewUtils.applyIconFont(it) }
        //设置多选框的点击事件
        inputBinding.agreementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val text = if (isChecked) {
                getString(R.string.W1)
            } else {
                getString(R.string.J3)
            }
            buttonView.text = text
        }
    }

    /**
     * Shows the message passed back by the controller and ignores the Boolean data.
     */
    private class ErrorCallback : ResultCallback<String, Boolean> {
        override fun onResult(result: String?, data: Boolean?) {
            ToastHelper.showShortToast(result ?: "")
        }
    }

    /**
     * Holds the activity so the screen can be finished once the login result arrives.
     */
    private class LoginSuccessCallback(private val activity: PasswordLoginActivity) :
        SuccessCallback<UserBody> {
        override fun accept(result: UserBody?) {
            if (result == null) {
                ToastHelper.showShortToast("登录失败")
                return
            }
            // With no mobile number, the stored user is cleared through loginUpdate(null) before
            // the binding flow starts. No LoginEvent is posted and LoginHelper.finishLogin is not
            // called on this path.
            if (result.mobile.isNullOrBlank()) {
                // 该账号未绑定手机号，需要绑定手机
                activity.finish()
                UserBodyDataStore.loginUpdate(null)
                OneKeyLoginUtils.getInstance().startBindFlow(result)
            } else {
                // Posts LoginEvent, closes any CaptchaLoginActivity still below this one, and then
                // lets LoginHelper finish the login.
                EventBus.getDefault().post(LoginEvent())
                ToastHelper.showLongToast("登录成功")
                activity.finish()
                ActivityUtils.finishActivityOfClass(CaptchaLoginActivity::class.java) // 结束验证码登录页
                LoginHelper.instance.finishLogin()
            }
        }
    }

    private class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterUtils.openUserPolicy()
        }

        /**
         * Left empty so the ClickableSpan does not apply its default link color and underline; the
         * blue comes only from the ForegroundColorSpans.
         */
        override fun updateDrawState(ds: TextPaint) {}
    }

    private class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterUtils.openPrivacyPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {}
    }

    //填充测试账号
    private fun View.onFillDefaultAccountLongClick(): Boolean {
        inputBinding.apply {
            mLoginPassword.text = SpannableStringBuilder.valueOf("PASSWORD_PLACEHOLDER")
            mLoginAccount.text = SpannableStringBuilder.valueOf("13800000000")
            agreementCheckBox.isChecked = true
        }
        return true
    }
    override fun initImmersionBar() {
        // Sets up the system bars for this activity with ImmersionBar, using no options beyond the
        // flag passed to with.
        ImmersionBar.with(this, false)
            .init()
    }
}
