/*
 * Shows a verification-code screen that either checks the current phone number or starts phone
 * binding, chosen by the BUSINESS_CODE intent extra. initContentView builds the login background,
 * adds the input layout into its container and only then calls init, which needs both bindings.
 * init wires sending, sends a first code at once, enables confirm only while the code field has
 * text, and after a successful check opens the next route and finishes. Each successful send
 * starts a 60-second countdown that blocks resending, and onDestroy cancels that countdown.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import androidx.constraintlayout.widget.ConstraintLayout

import app.login.LoginBackgroundBinder

import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding
import cn.com.evderio.ningbo.databinding.LayoutAuthenticationInputBinding
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.utils.ToastHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar

import router.RouterUtils

@Route(path = "/mine/authentication_activity")
class AuthenticationActivity : BaseImmersionActivity(){
    companion object {
        //验证手机号
        val TYPE_VERIFY = 1

        //绑定手机号
        val TYPE_BIND_PHONE = 2
    }

    private lateinit var componentsBinding:ActivityLoginBackgroundComponentsBinding
    private lateinit var inputBinding: LayoutAuthenticationInputBinding
    //取值为 TYPE_VERIFY 或 TYPE_BIND_PHONE，来自 intent
    private var businessCode:Int = 0
    private val controller by lazy {
        AboutController()
    }
    private fun init() {
        val userInfo = UserBodyDataStore.getUserBody()
        // A missing or unknown extra gives 0, which fails the check below. The screen then shows a
        // toast and stays open with no listeners wired.
        businessCode = intent?.getIntExtra("BUSINESS_CODE", 0)?: 0
        if(businessCode != TYPE_VERIFY && businessCode != TYPE_BIND_PHONE) {
            ToastHelper.showShortToast("操作错误")
            return
        }
        // Both sendVerCode and loginWithVerCode receive this same type. The trailing 0 branch
        // cannot be reached after the check above.
        val type = if(businessCode == TYPE_VERIFY) 3 else if(businessCode == TYPE_BIND_PHONE) 4 else 0 //3：验证原手机号 4：绑定手机号
        inputBinding.mSendCode.setOnClickListener {
            //发送验证码
            controller.sendVerCode(type,"", success ={
                inputBinding.mCodeTip.text = "验证码已发送至原手机号${userInfo?.mobile?:""}"
                countDownTimer.start()
            }, failed ={ msg: String?, _: Boolean? ->
                ToastHelper.showShortToast(msg?:"")
            })
        }
        // This reuses the listener, so the first automatic send also sets the tip text and starts
        // the countdown on success.
        inputBinding.mSendCode.callOnClick()
        inputBinding.mLoginCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
               // A null Editable counts as length 0. For example, typing one digit enables
               // confirm, and clearing the field disables it again.
               val enabled = p0?.length?:0 > 0
                inputBinding.mConfirm.isEnabled = enabled
            }
        })
        inputBinding.mConfirm.setOnClickListener {
            val code = inputBinding.mLoginCode.text.toString()
            controller.loginWithVerCode(type,"",code,failed = { msg, _ ->
                ToastHelper.showShortToast(msg?:"验证失败，请重新尝试")
            }) {
                if(businessCode == TYPE_VERIFY) {
                    RouterUtils.openChangePassword(1)
                } else if(businessCode == TYPE_BIND_PHONE) {
                    RouterUtils.openBindingPhone(BindingPhoneActivity.MODE_BIND, null)
                }
                finish()
            }
        }
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .init()
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        componentsBinding = LoginBackgroundBinder.createBinding(layoutInflater, this).apply {
            // The close button's top margin is set to the status bar height.
            val layoutParams = closeButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
            closeButton.layoutParams = layoutParams
        }
        setContentView(componentsBinding.root)
        inputBinding = LayoutAuthenticationInputBinding.inflate(layoutInflater)
        componentsBinding.loginContainer.addView(inputBinding.root)
        init()
    }

    /**
     * This timer is created during construction, so it already exists when a send succeeds. It
     * ticks every 1000 ms, and 59999 ms displays as 59 seconds.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // This disables the button once, on the first tick.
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
        // Cancelling here stops ticks from updating views after the activity is destroyed.
        countDownTimer.cancel()
    }
}
