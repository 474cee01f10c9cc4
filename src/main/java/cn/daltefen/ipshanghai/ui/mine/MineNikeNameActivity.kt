/*
 * Builds a nickname-editing screen by placing an input layout inside a login-style background
 * container, then wiring its controls. Typing shows or hides the clear icon and enables the
 * confirm button, and confirming sends the text through the profile controller. The skip text and
 * the close button share one handler: it calls finishLogin when a login callback is set, and
 * otherwise opens the home route. initContentView must inflate both bindings before init()
 * attaches listeners that read them.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.LoginBackgroundBinder
import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding
import cn.com.evderio.ningbo.databinding.LayoutNikeNameInputBinding
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import router.RouterUtils

/**
 * desc   : 编辑昵称页面
 */
@Route(path = "/mine/mine_nike_name_activity")
class MineNikeNameActivity : BaseImmersionActivity() {
    // 登录页面背景帮助
    private lateinit var componentsBinding: ActivityLoginBackgroundComponentsBinding

    // inputBinding
    private lateinit var inputBinding: LayoutNikeNameInputBinding

    /**
     * Created on the first getController() call, which is the first confirm click, and then reused
     * for the rest of the activity's life.
     */
    private val controllerLazy by lazy {
        UserProfileController()
    }

    private fun getController(): UserProfileController {
        return controllerLazy
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        componentsBinding =
            LoginBackgroundBinder.createBinding(layoutInflater, this).apply {
                // Moves the close button down by the status bar height so it sits below the status
                // bar.
                val params = closeButton.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = ScreenUtils.getStatusBarHeight()
                closeButton.layoutParams = params
            }
        setContentView(componentsBinding.root)
        // Inflated without a parent and then added to loginContainer. This must happen before
        // init(), because the listeners read inputBinding and a lateinit read before assignment
        // throws.
        inputBinding = LayoutNikeNameInputBinding.inflate(layoutInflater)
        componentsBinding.loginContainer.addView(inputBinding.root)

        init()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).init()
    }

    private fun init() {
        inputBinding.skipText.setOnClickListener {
            // With a login callback set, finishLogin is called. Otherwise the home route is opened
            // with argument 5.
            if (LoginHelper.instance.getLoginCallback() != null) {
                LoginHelper.instance.finishLogin()
            } else {
                RouterUtils.openHome(5)
            }
        }
        // Sends close through the skip handler so both exits choose the same branch.
        componentsBinding.closeButton.setOnClickListener { inputBinding.skipText.callOnClick() }
        inputBinding.deleteImage.setOnClickListener {
            // Clearing the field fires afterTextChanged, which hides this icon and disables the
            // confirm button.
            inputBinding.nikeNameInput.text = SpannableStringBuilder("")
        }
        inputBinding.nikeNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val textLength = s?.length ?: 0
                // INVISIBLE keeps the icon's layout space, so the field's size stays the same when
                // it hides.
                inputBinding.deleteImage.visibility = if (textLength > 0) View.VISIBLE else View.INVISIBLE
                // Any text of length above zero enables the button, including whitespace only,
                // which is why the click handler also checks isBlank().
                inputBinding.sureButton.isEnabled = textLength > 0
            }
        })

        inputBinding.sureButton.setOnClickListener {
            val nikeName = inputBinding.nikeNameInput.text.toString()
            if (nikeName.isBlank()) {
                ToastHelper.showShortToast("请输入昵称")
                return@setOnClickListener
            }
            // On success, leaving the screen reuses the skip path. On failure, a message is
            // toasted only when it is non-null, and code is ignored.
            getController().updateNickName(nikeName, {
                inputBinding.skipText.callOnClick()
                ToastHelper.showShortToast("昵称设置成功")
            }, { msg, code ->
                msg?.let {
                    ToastHelper.showShortToast(it)
                }
            })
        }

    }


}
