/*
 * Runs the screen for logging in with a phone number and an SMS verification code. initContentView
 * builds the shared login background, adds the captcha input layout to its container, then calls
 * init to wire the listeners. Those listeners enable or disable the send and login buttons, clear
 * fields, and make the agreement text clickable. A successful sendVerCode starts countDownTimer,
 * which blocks resending for a minute. A successful loginWithVerCode posts LoginEvent and either
 * opens nickname editing or closes the login screens, and onDestroy cancels the timer.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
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
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import app.login.LoginBackgroundBinder

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding
import cn.com.evderio.ningbo.databinding.LayoutCaptchaLoginInputBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.utils.TextViewUtils
import cn.daltefen.ipshanghai.utils.ToastHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar

import router.RouterUtils

import org.greenrobot.eventbus.EventBus

import callback.ResultCallback
import callback.SuccessCallback

@Route(path = "/mine/captcha_login_activity")
class CaptchaLoginActivity : BaseImmersionActivity() {

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).init()
    }

    private lateinit var componentsBinding: ActivityLoginBackgroundComponentsBinding
    private lateinit var inputBinding: LayoutCaptchaLoginInputBinding

    companion object {
        /**
         * The same type value goes to both sendVerCode and loginWithVerCode, so the code that is
         * sent and the login that checks it use one type.
         */
        const val CAPTCHA_LOGIN_TYPE = 6
    }

    /**
     * Lazy, so the controller is created on the first send or login click rather than with the
     * activity.
     */
    private val controller by lazy { AboutController() }

    /**
     * Must run only after initContentView has assigned inputBinding, since every listener set here
     * reads it.
     */
    private fun init() {
        inputBinding.mPasswordLogin.setOnClickListener(this::onBackClick)
        inputBinding.mClearCode.setOnClickListener(this::clearLoginCode)
        inputBinding.mClearPhone.setOnClickListener(this::clearLoginPhone)

        val text = "阅读并同意《用户协议》和《隐私政策》"
        val spannableString = SpannableString(text)
        val userPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtils.openUserPolicy()
            }

            // An empty override skips ClickableSpan's default link colour and underline, so only
            // the ForegroundColorSpan colour below shows on the two links.
            override fun updateDrawState(ds: TextPaint) {}
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtils.openPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {}
        }
        // Offsets are character indexes into text: 5 to 11 (end exclusive) covers 《用户协议》 and 12 to
        // 18 covers 《隐私政策》. Changing the wording means recounting them.
        spannableString.setSpan(userPolicySpan, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(privacyPolicySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val fc1 = ForegroundColorSpan(Color.parseColor("#0075E6"))
        val fc2 = ForegroundColorSpan(Color.parseColor("#0075E6"))
        spannableString.setSpan(fc1, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(fc2, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        inputBinding.mAgreement.text = spannableString
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // their onClick would never fire.
        inputBinding.mAgreement.movementMethod = LinkMovementMethod.getInstance()

        inputBinding.mLoginButton.setOnClickListener(this::onLoginClick)
        inputBinding.mLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Login is enabled only when both fields have content. For example, typing "1" here
            // while the phone field holds "138" enables it. Here any character counts, but the
            // other field must be non-blank.
            override fun afterTextChanged(s: Editable?) {
                val size = s?.length ?: 0
                if (size > 0) {
                    inputBinding.mClearCode.visibility = View.VISIBLE
                } else {
                    inputBinding.mClearCode.visibility = View.INVISIBLE
                }
                inputBinding.mLoginButton.isEnabled =
                    size > 0 && !inputBinding.mLoginPhone.text.isNullOrBlank()
            }
        })
        inputBinding.mLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val size = s?.length ?: 0
                if (size > 0) {
                    inputBinding.mClearPhone.visibility = View.VISIBLE
                } else {
                    inputBinding.mClearPhone.visibility = View.INVISIBLE
                }
                inputBinding.mLoginButton.isEnabled =
                    size > 0 && !inputBinding.mLoginCode.text.isNullOrBlank()
                // Any phone text re-enables sending, even during a countdown, but the next onTick
                // disables the button again within a second.
                inputBinding.mSendCode.isEnabled = size > 0
            }
        })
        inputBinding.mSendCode.setOnClickListener(this::onSendCodeClick)

        TextViewUtils.applyIconFont(inputBinding.mAgreeCheck)
        inputBinding.mAgreeCheck.setOnCheckedChangeListener(this::onAgreeCheckedChange)
    }

    /**
     * Lazy, and it refers to countDownTimer only when invoked, which is after construction has
     * finished. The server message is shown if present, otherwise a default notice.
     */
    private val sendCodeCallback by lazy {
        SuccessCallback<String> {
            ToastHelper.showShortToast(it ?: "已发送，请查看短信")
            countDownTimer.start()
        }
    }

    /**
     * 60 000 ms in total with a tick every 1000 ms. The label uses integer division, so 59 999 ms
     * left shows "59秒后重发". The callbacks touch inputBinding only once the timer has been started.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (inputBinding.mSendCode.isEnabled) {
                inputBinding.mSendCode.isEnabled = false
            }
            inputBinding.mSendCode.text = "${millisUntilFinished / 1000}秒后重发"
        }

        override fun onFinish() {
            inputBinding.mSendCode.text = "获取验证码"
            inputBinding.mSendCode.isEnabled = true
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        componentsBinding = LoginBackgroundBinder.createBinding(layoutInflater, this)
        // Keep the close button below the status bar
        (componentsBinding.closeButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = ScreenUtils.getStatusBarHeight()
            // Reassigning the modified params makes the view lay out again with the new margin.
            // The cast assumes closeButton's parent is a ConstraintLayout.
            componentsBinding.closeButton.layoutParams = this
        }
        setContentView(componentsBinding.root)
        // Inflated without a parent and then attached by hand, so the input form lives inside
        // loginContainer of the background layout.
        inputBinding = LayoutCaptchaLoginInputBinding.inflate(layoutInflater)
        componentsBinding.loginContainer.addView(inputBinding.root)

        init()
    }

    /**
     * Switches to the password login screen and removes this one from the back stack.
     */
    private fun onBackClick(view: View) {
        RouterUtils.openPasswordLogin()
        finish()
    }

    private fun clearLoginCode(view: View) {
        // Setting the text also fires afterTextChanged, which hides the clear button and disables
        // login. The explicit visibility change repeats that.
        inputBinding.mLoginCode.text = SpannableStringBuilder("")
        inputBinding.mClearCode.visibility = View.INVISIBLE
    }

    private fun clearLoginPhone(view: View) {
        inputBinding.mLoginPhone.text = SpannableStringBuilder("")
        inputBinding.mClearPhone.visibility = View.INVISIBLE
    }

    /**
     * The checks run in order: agreement, then phone, then code. The first that fails shows a
     * toast and returns before any request is made.
     */
    private fun onLoginClick(v: View) {
        if (!inputBinding.mAgreeCheck.isChecked) {
            ToastHelper.showShortToast(getString(R.string.please_agree_policy))
            return
        }
        val phone = inputBinding.mLoginPhone.text?.toString() ?: ""
        val code = inputBinding.mLoginCode.text?.toString() ?: ""
        if (phone.isBlank()) {
            ToastHelper.showShortToast("请输入手机号")
            return
        }
        if (code.isBlank()) {
            ToastHelper.showShortToast("请输入验证码")
            return
        }
        controller.loginWithVerCode(
            type = CAPTCHA_LOGIN_TYPE,
            phoneNum = phone, code = code,
            failed = ResultCallback { s, _ ->
                ToastHelper.showShortToast(s ?: "登录失败，请重新尝试")
            }) {
            if (it != null) {
                EventBus.getDefault().post(LoginEvent())
            }
            // A new user is sent to nickname editing. Otherwise both this screen and any
            // PasswordLoginActivity are closed, and LoginHelper is told the login is finished.
            if (it?.newUser == true) {
                RouterUtils.openNickNameEdit()
                finish()
            } else {
                ToastHelper.showLongToast("登录成功")
                finish()
                ActivityUtils.finishActivityOfClass(PasswordLoginActivity::class.java)
                LoginHelper.instance.finishLogin()
            }
        }
    }

    private fun onSendCodeClick(v: View) {
        val phone = inputBinding.mLoginPhone.text.toString()
        if (phone.isBlank()) {
            ToastHelper.showShortToast("请输入手机号")
            return
        }
        // On failure only a toast is shown and the timer is not started, so the send button stays
        // usable for another attempt.
        controller.sendVerCode(
            type = CAPTCHA_LOGIN_TYPE, phoneNum = phone,
            success = sendCodeCallback,
            failed = ResultCallback { t, _ ->
                ToastHelper.showShortToast(t ?: "")
            })
    }

    private fun onAgreeCheckedChange(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The label swaps between two string resources and is drawn with the icon font applied in
        // init.
        inputBinding.mAgreeCheck.text =
            getString(if (isChecked) R.string.agree_checked else R.string.agree_unchecked)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from updating the send button after the activity is
        // destroyed.
        countDownTimer.cancel()
    }
}
