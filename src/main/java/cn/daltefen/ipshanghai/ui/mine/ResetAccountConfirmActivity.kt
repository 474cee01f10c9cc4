/*
 * Confirms an account reset by requesting a verification code for the user's number, taking the
 * typed code and then signing the user out. The input form is placed over a shared login
 * background. On open it requests a code automatically, and each request that succeeds starts a
 * 60-second resend countdown. The AboutController calls are chained by callbacks: loginWithVerCode
 * success triggers signOut, and signOut success shows a toast and opens the home screen. The timer
 * and listeners use inputBinding, so initContentView must inflate it before init() runs.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.LoginBackgroundBinder
import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding
import cn.com.evderio.ningbo.databinding.LayoutResetAccountConfirmInputBinding
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import router.RouterUtils

/**
 * 重置账号
 */
@Route(path = "/mine/reset_account_confirm_activity")
class ResetAccountConfirmActivity : BaseImmersionActivity() {

    companion object {
        /**
         * Passed as the first argument to both sendVerCode and loginWithVerCode, so the request
         * and the submission use the same value.
         */
        private const val resetType = 8
    }

    private lateinit var componentsBinding: ActivityLoginBackgroundComponentsBinding
    private lateinit var inputBinding: LayoutResetAccountConfirmInputBinding

    private val controller: AboutController by lazy {
        AboutController()
    }

    private fun obtainController(): AboutController {
        return controller
    }

    /**
     * Counts down 60000 ms in 1000 ms steps; with 59999 ms left, 59999 / 1000 gives 59, so the
     * label reads "59秒后重发".
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            inputBinding.sendCodeText.text = "获取验证码"
            inputBinding.sendCodeText.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Disables the resend label once per countdown so it cannot send a second request
            // mid-countdown; onFinish re-enables it.
            if (inputBinding.sendCodeText.isEnabled) {
                inputBinding.sendCodeText.isEnabled = false
            }
            inputBinding.sendCodeText.text = "${millisUntilFinished / 1000}秒后重发"
        }
    }

    private fun init() {
        val userBody = UserBodyDataStore.getUserBody()

        inputBinding.loginCodeInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // A null Editable counts as length 0, so the reset button is enabled only while at
                // least one character is typed.
                inputBinding.resetButton.isEnabled = length > 0
            }
        })

        inputBinding.sendCodeText.setOnClickListener {
            obtainController().sendVerCode(resetType, "", { s ->
                val mobile = userBody?.mobile ?: ""
                inputBinding.tipText2.text = "验证码已发送至原手机号$mobile"
                countDownTimer.start()
            }, { list, b ->
                ToastHelper.showShortToast(list ?: "")
            })
        }

        // Fires the click listener set just above, so it must stay after setOnClickListener.
        inputBinding.sendCodeText.callOnClick()

        inputBinding.resetButton.setOnClickListener {
            val toString = inputBinding.loginCodeInput.text.toString()
            // The first callback shows the failure message; only the success callback goes on to
            // sign out.
            obtainController().loginWithVerCode(resetType, "", toString, { s, b ->
                ToastHelper.showShortToast(s ?: "")
            }, {
                obtainController().signOut({ s, b ->
                    ToastHelper.showShortToast(s ?: "")
                }, {
                    ToastHelper.showShortToast("注销成功")
                    RouterUtils.openHome(5)
                })
            })
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).init()
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        componentsBinding = LoginBackgroundBinder.createBinding(layoutInflater, this)
        val layoutParams =
            componentsBinding.closeButton.layoutParams as ConstraintLayout.LayoutParams
        // Moves the close button down by the status bar height.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
        componentsBinding.closeButton.layoutParams = layoutParams
        setContentView(componentsBinding.root)

        // Inflated without a parent and then appended to loginContainer.
        inputBinding = LayoutResetAccountConfirmInputBinding.inflate(layoutInflater)
        componentsBinding.loginContainer.addView(inputBinding.root)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from updating the views after the activity is destroyed.
        countDownTimer.cancel()
    }
}
