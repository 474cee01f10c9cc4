/*
 * Runs the forgot-password screen: the user enters a phone number, asks for an SMS code, then
 * signs in with phone and code through AboutController using type TYPE_FORGET_PASSWORD. A
 * successful code request starts a 60-second countdown that locks the send button, and a
 * successful sign-in hands off to the change-password screen. Two text watchers keep the clear
 * icons and the send and submit buttons in step with both fields. Both bindings must be assigned
 * in initContentView before init runs, because every listener and the timer reach the views
 * through inputBinding.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.LoginBackgroundBinder
import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding
import cn.com.evderio.ningbo.databinding.LayoutForgetPasswordInputBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import router.RouterUtils
import org.greenrobot.eventbus.EventBus
import callback.ResultCallback
import callback.SuccessCallback

@Route(path = "/login/forget_password_activity")
class ForgetPasswordActivity : BaseImmersionActivity() {


    /**
     * Assigned only in initContentView; any access before that throws, including from timer ticks.
     */
    private lateinit var componentsBinding: ActivityLoginBackgroundComponentsBinding
    private lateinit var inputBinding: LayoutForgetPasswordInputBinding

    private val controller by lazy { AboutController() }
    /**
     * Lazy, so one callback bound to this activity is reused for every code request.
     */
    private val sendCodeCallback by lazy { SendCodeCallback(this) }
    /**
     * Counts down 60 s in 1 s ticks, and the label uses integer division: with 45300 ms left it
     * shows "45秒后重发". onFinish restores the label and re-enables the button.
     */
    private val countDownTimer = object : CountDownTimer(60000L, 1000L) {
        override fun onFinish() {
            inputBinding.mSendCode.text = "获取验证码"
            inputBinding.mSendCode.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Disables the button on the first tick only; later ticks just update the text.
            if (inputBinding.mSendCode.isEnabled) {
                inputBinding.mSendCode.isEnabled = false
            }
            inputBinding.mSendCode.text = "${millisUntilFinished / 1000}秒后重发"
        }
    }

    /**
     * The code watcher also hides the icon and disables submit when the field empties.
     */
    private fun clearCode(view: View) {
        inputBinding.mLoginCode.text = SpannableStringBuilder("")
        inputBinding.mCodeClear.visibility = View.INVISIBLE
    }

    private fun clearPhone(view: View) {
        inputBinding.mLoginPhone.text = SpannableStringBuilder("")
        inputBinding.mPhoneClear.visibility = View.INVISIBLE
    }

    /**
     * Null text counts as empty. Either blank field stops here with a toast and no request is
     * sent.
     */
    private fun submitForgetPassword(view: View) {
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
        // Failure shows a toast; success runs LoginSuccessCallback.
        controller.loginWithVerCode(
            TYPE_FORGET_PASSWORD,
            phone,
            code,
            LoginFailCallback(),
            LoginSuccessCallback(this)
        )
    }

    /**
     * Only the phone is checked; the server reply decides whether the countdown starts.
     */
    private fun sendCode(view: View) {
        val phone = inputBinding.mLoginPhone.text.toString()
        if (phone.isBlank()) {
            ToastHelper.showShortToast("请输入手机号")
            return
        }
        controller.sendVerCode(
            TYPE_FORGET_PASSWORD,
            phone,
            sendCodeCallback,
            SendCodeFailCallback()
        )
    }

    private fun init() {
        // The watchers are attached after this line, so this prefill does not update the clear
        // icon or the button states.
        val account = intent?.getStringExtra("USER_ACCOUNT") ?: ""
        inputBinding.mLoginPhone.text = SpannableStringBuilder(account)
        inputBinding.mCodeClear.setOnClickListener { clearCode(it) }
        inputBinding.mPhoneClear.setOnClickListener { clearPhone(it) }
        inputBinding.mLoginSubmit.setOnClickListener { submitForgetPassword(it) }
        //监听验证码输入框的变化
        inputBinding.mLoginCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) {
                val codeLen = s?.length ?: 0
                if (codeLen > 0) {
                    inputBinding.mCodeClear.visibility = View.VISIBLE
                } else {
                    inputBinding.mCodeClear.visibility = View.INVISIBLE
                }
                // Submit needs a non-empty code and a non-blank phone; the phone watcher applies
                // the same rule, so editing either field re-evaluates it.
                inputBinding.mLoginSubmit.isEnabled = codeLen > 0 && !inputBinding.mLoginPhone.text.isNullOrBlank()
            }

        })
        inputBinding.mLoginPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) {
                val accountLen = s?.length ?: 0
                if (accountLen > 0) {
                    inputBinding.mPhoneClear.visibility = View.VISIBLE
                    // Any character in the phone field enables sending.
                    inputBinding.mSendCode.isEnabled = true
                } else {
                    inputBinding.mPhoneClear.visibility = View.INVISIBLE
                    inputBinding.mSendCode.isEnabled = false
                }
                inputBinding.mLoginSubmit.isEnabled = accountLen > 0 && !inputBinding.mLoginCode.text.isNullOrBlank()
            }

        })

        inputBinding.mSendCode.setOnClickListener { sendCode(it) }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(
                this,
                false,
        ).init()
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        // The close button's top margin is set to the status bar height so it sits below the bar,
        // which the immersion bar leaves uncovered.
        componentsBinding = LoginBackgroundBinder.createBinding(
            layoutInflater,
            this
        ).apply {
            val params = closeButton.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ScreenUtils.getStatusBarHeight()
            closeButton.layoutParams = params
            setContentView(root)
        }
        // The form is inflated without a parent and then added to the background's container; init
        // comes last because it needs inputBinding.
        inputBinding = LayoutForgetPasswordInputBinding.inflate(layoutInflater).apply {
            componentsBinding.loginContainer.addView(root)
        }
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from touching views after the screen is destroyed.
        countDownTimer.cancel()
    }

    /**
     * TYPE_FORGET_PASSWORD is passed to both the code request and the sign-in.
     */
    companion object {
        //忘记密码
        const val TYPE_FORGET_PASSWORD = 3
    }

    class SendCodeCallback(private val activity: ForgetPasswordActivity) :
        SuccessCallback<String> {

        override fun accept(t: String?) {
            // Shows the server message if present, otherwise a default, then starts the countdown.
            ToastHelper.showShortToast(t ?: "已发送，请查看短信")
            activity.countDownTimer.start()
        }

    }

    class SendCodeFailCallback : ResultCallback<String, Boolean> {

        override fun onResult(t: String?, p2: Boolean?) {
            // A null message shows an empty toast.
            ToastHelper.showShortToast(t ?: "")
        }

    }

    class LoginSuccessCallback(private val activity: ForgetPasswordActivity) :
        SuccessCallback<UserBody> {

        /**
         * Broadcasts the login, opens the change-password screen, closes any
         * PasswordLoginActivity, and finishes this screen last.
         */
        override fun accept(p: UserBody?) {
            EventBus.getDefault().post(LoginEvent())
            RouterUtils.openChangePassword(2)
            //结束其他界面
            ActivityUtils.finishActivityOfClass(PasswordLoginActivity::class.java)
            activity.finish()
        }

    }

    class LoginFailCallback : ResultCallback<String, Boolean> {

        override fun onResult(t: String?, p2: Boolean?) {
            // Falls back to a generic retry message when the server gives none.
            ToastHelper.showShortToast(t ?: "验证失败，请重新尝试")
        }

    }


}
