/*
 * Runs a screen that binds or changes the user's phone number. It reads the mode and an optional
 * user from the intent, places an input form inside a shared background layout, and wires up the
 * clear buttons, the agreement links, the field watchers and the send-code button. A successful
 * code request through AboutController starts a 60-second countdown that locks the send button.
 * Submit checks the agreement and both fields, then calls bindMobile; on success the screen
 * closes. init depends on inputBinding, so it runs only after the form is inflated.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import cn.com.evderio.ningbo.databinding.LayoutBindPhoneNumerInputBinding
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import router.RouterUtils
import callback.ResultCallback
import callback.SuccessCallback

@Route(path = "/mine/binding_phone_activity")
class BindingPhoneActivity : BaseImmersionActivity() {
    /**
     * Holds the background layout, including the close button and loginContainer, which receives
     * the input form.
     */
    private lateinit var componentsBinding: ActivityLoginBackgroundComponentsBinding
    private lateinit var inputBinding: LayoutBindPhoneNumerInputBinding
    /**
     * Filled from the "SEARCH_TYPE" extra and may stay null; onSubmitClick then falls back to the
     * stored user.
     */
    private var userBody: UserBody? = null
    /**
     * # MODE
     * - 绑定手机号模式
     * - 修改手机号模式
     */
    private var bindCode: Int = 0

    /**
     * Compared against the BIND_CODE extra in init; any other value, including the default 0,
     * stops setup.
     */
    companion object {
        val MODE_BIND = 1
        val MODE_CHANGE = 2
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        componentsBinding = LoginBackgroundBinder.createBinding(layoutInflater, this).also {
            // Moves the close button down by the status bar height so it sits below the status bar
            // area.
            val layoutParams = it.closeButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = cn.bratetia.android.utils.ScreenUtils2.getStatusBarHeight()
            it.closeButton.layoutParams = layoutParams
        }
        setContentView(componentsBinding.root)

        // The form is inflated without a parent and then added to loginContainer by hand.
        inputBinding = LayoutBindPhoneNumerInputBinding.inflate(layoutInflater).also {
            componentsBinding.loginContainer.addView(it.root)
        }
        init()
    }

    /**
     * A single SendCodeCallback, created on first use, serves every send request and keeps a
     * reference to this activity.
     */
    private val sendCodeCallbackLazy: SuccessCallback<String> by lazy {
        SendCodeCallback(this)
    }
    private val controllerLazy: AboutController by lazy {
        AboutController()
    }

    private fun getSendCodeCallback(): SuccessCallback<String> {
        return sendCodeCallbackLazy
    }

    private fun getController(): AboutController {
        return controllerLazy
    }

    /**
     * # init
     * - 页面初始化
     */
    private fun init() {
        // A missing intent or extra gives 0, which falls through to the else branch.
        bindCode = intent?.getIntExtra("BIND_CODE", 0) ?: 0
        userBody = intent?.getParcelableExtra("SEARCH_TYPE")
        when (bindCode) {
            MODE_BIND -> {
                //绑定手机号

            }
            MODE_CHANGE -> {
                //修改手机号
            }
            else -> {
                ToastHelper.showShortToast("操作错误")
                // Returning here leaves the activity open with no listeners attached, so the form
                // does nothing.
                return
            }
        }
        // 清除验证码
        inputBinding.mClearCode.setOnClickListener(::clearCode)
        // 清除手机号
        inputBinding.mClearPhone.setOnClickListener(::clearPhone)
        // 添加点击事件
        val span = SpannableString("阅读并同意《用户协议》和《隐私政策》")
        val userAgreementSpan = UserAgreementSpan()
        val privacyPolicySpan = PrivacyPolicySpan()
        // Offsets are char indices into the string: 《用户协议》 covers 5..10 and 《隐私政策》 covers 12..17,
        // with exclusive ends 11 and 18. Any change to the text needs new offsets.
        span.setSpan(userAgreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(privacyPolicySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#0075E6"))
        // Two color span objects are used because one span instance can cover only one range, and
        // setting it again would move it.
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#0075E6"))
        span.setSpan(colorSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(colorSpan1, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        inputBinding.mAgreementText.text = span
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        inputBinding.mAgreementText.movementMethod = LinkMovementMethod.getInstance()
        // 绑定手机号
        inputBinding.mLoginBtn.setOnClickListener(::onSubmitClick)
        // 添加输入框事件
        inputBinding.mLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                if (length > 0) {
                    inputBinding.mClearCode.visibility = View.VISIBLE
                } else {
                    inputBinding.mClearCode.visibility = View.INVISIBLE
                }
                // Submit is enabled only when this field has any character and the other field is
                // not blank. The mirror watcher on the phone field applies the same rule, and
                // whichever watcher fires last decides.
                inputBinding.mLoginBtn.isEnabled = length > 0
                        && inputBinding.mLoginPhone.text?.isBlank() == false
            }
        })
        inputBinding.mLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                if (length > 0) {
                    inputBinding.mClearPhone.visibility = View.VISIBLE
                } else {
                    inputBinding.mClearPhone.visibility = View.INVISIBLE
                }
                inputBinding.mLoginBtn.isEnabled = length > 0
                        && inputBinding.mLoginCode.text?.isBlank() == false
            }
        })
        // 发送验证码
        inputBinding.mSendCode.setOnClickListener(::onSendCodeClick)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            init()
        }
    }

    /**
     * The timer runs for 60000 ms in 1000 ms ticks. The label shows whole seconds left, truncated:
     * 42750 ms left shows "42秒后重发".
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // The button is disabled on the first tick and stays disabled until onFinish restores
            // its label and enables it.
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

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, which would otherwise keep writing to views of a
        // destroyed screen.
        countDownTimer.cancel()
    }

    private fun clearCode(it: View) {
        // Setting empty text also fires the code watcher, which hides the clear button and
        // disables submit.
        inputBinding.mLoginCode.text = SpannableStringBuilder("")
        inputBinding.mClearCode.visibility = View.INVISIBLE
    }

    private fun clearPhone(it: View) {
        inputBinding.mLoginPhone.text = SpannableStringBuilder("")
        inputBinding.mClearPhone.visibility = View.INVISIBLE
    }

    /**
     * Checks run in order: agreement checkbox, then phone, then code. Only the first failure is
     * shown.
     */
    private fun onSubmitClick(it: View) {
        if (!inputBinding.mAgreeCheck.isChecked) {
            ToastHelper.showShortToast(getString(R.string.agreement_check_tip))
            return
        }
        val phoneNumber = inputBinding.mLoginPhone.text?.toString() ?: ""
        val verCode = inputBinding.mLoginCode.text?.toString() ?: ""
        if (phoneNumber.isBlank()) {
            ToastHelper.showShortToast("请输入新手机号")
            return
        }
        if (verCode.isBlank()) {
            ToastHelper.showShortToast("请输入验证码")
            return
        }
        //进行绑定操作
        val userId = userBody?.userId ?: UserBodyDataStore.getUserBody()?.userId ?: 0L
        // New fail and success callbacks are made for each submit.
        getController().bindMobile(phoneNumber, verCode, userId, ChangePhoneFailCallback(), ChangePhoneSuccessCallback(this))
    }

    private fun onSendCodeClick(it: View) {
        val phoneNumber = inputBinding.mLoginPhone.text.toString()
        if (phoneNumber.isBlank()) {
            ToastHelper.showShortToast("请输入新手机号")
            return
        }
        // A success uses the shared callback that starts the countdown; an error only shows a
        // toast, so the button stays enabled.
        getController().sendVerCode(6, phoneNumber, getSendCodeCallback(), SendCodeErrorCallback())
    }

    /**
     * Keeps the activity so it can start that activity's private countdown after a code is sent.
     */
    private class SendCodeCallback(private val activity: BindingPhoneActivity) : SuccessCallback<String> {
        override fun accept(message: String?) {
            // 发送验证码成功
            ToastHelper.showShortToast(message ?: "已发送，请查看短信")
            activity.countDownTimer.start()
        }
    }

    private class SendCodeErrorCallback : ResultCallback<String, Boolean> {
        /**
         * A null result produces an empty toast.
         */
        override fun onResult(result: String?, status: Boolean?) {
            // 发送验证码失败
            ToastHelper.showShortToast(result ?: "")
        }
    }

    private class ChangePhoneFailCallback : ResultCallback<String, Boolean> {
        override fun onResult(result: String?, status: Boolean?) {
            ToastHelper.showShortToast(result ?: "修改失败，请重新尝试")
        }
    }

    private class ChangePhoneSuccessCallback(private val activity: BindingPhoneActivity) : SuccessCallback<UserBody> {
        /**
         * Closes the screen on success; the returned UserBody is not read.
         */
        override fun accept(userBody: UserBody?) {
            ToastHelper.showShortToast("手机号修改成功")
            activity.finish()
        }
    }

    /**
     * Opens the user policy through RouterUtils when its part of the agreement text is tapped.
     */
    private class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterUtils.openUserPolicy()
        }

        /**
         * This empty override drops ClickableSpan's default link color and underline, so the blue
         * ForegroundColorSpan shows with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    private class PrivacyPolicySpan : ClickableSpan() {
        /**
         * Opens the privacy policy through RouterUtils; like the other span, it draws no
         * underline.
         */
        override fun onClick(widget: View) {
            RouterUtils.openPrivacyPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }
}
