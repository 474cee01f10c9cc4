/*
 * Screen for entering a new password, built by inflating an input layout into the shared login
 * background's container. The mode read from the intent controls two things: whether the skip
 * button is visible, and how the screen closes. Skip and a successful reset both close through
 * finishFromCallback. The confirm button is enabled only once the field holds enough characters,
 * and it sends the text to the controller's resetPassword.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding
import cn.com.evderio.ningbo.databinding.LayoutChangePasswordInputBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import app.login.LoginBackgroundBinder
import router.RouterUtils

@Route(path = "/mine/change_password_activity")
class ChangePasswordActivity : BaseImmersionActivity() {

    companion object {
        // Opening modes, passed in the "USER_NEW_PASSWORD" extra
        const val MODE_DEFAULT = 1
        const val MODE_WITH_OLD_PASSWORD =
            MODE_DEFAULT + 1  // shows the skip button and clears the session when finishing
    }

    private lateinit var inputBinding: LayoutChangePasswordInputBinding
    private lateinit var componentsBinding: ActivityLoginBackgroundComponentsBinding
    private val controller by lazy { AboutController() }
    /**
     * Defaults to MODE_DEFAULT until initContentView reads the extra. Any value other than
     * MODE_WITH_OLD_PASSWORD behaves like the default.
     */
    private var mode = MODE_DEFAULT

    override fun initContentView(savedInstanceState: Bundle?) {
        // A null intent or a missing extra both fall back to MODE_DEFAULT.
        mode = intent?.getIntExtra(
            "USER_NEW_PASSWORD", MODE_DEFAULT
        ) ?: MODE_DEFAULT
        componentsBinding = LoginBackgroundBinder.createBinding(layoutInflater, this)
        // Moves the close button below the status bar by using the bar height as its top margin.
        // The params are assigned back so the new margin is applied.
        val params = componentsBinding.closeButton.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight()
        componentsBinding.closeButton.layoutParams = params
        setContentView(componentsBinding.root)

        inputBinding = LayoutChangePasswordInputBinding.inflate(layoutInflater)
        componentsBinding.loginContainer.addView(inputBinding.root)
        // isInvisible keeps the skip button's space in the layout, so the layout does not shift
        // between modes.
        inputBinding.txtSkip.isInvisible = MODE_WITH_OLD_PASSWORD != mode

        init()
        inputBinding.txtSkip.setOnClickListener { finishFromCallback() }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).init()
    }

    /**
     * Called by both the skip button and a successful reset.
     */
    private fun finishFromCallback() {
        if (mode == MODE_WITH_OLD_PASSWORD) {
            LoginHelper.instance.apply {
                if (user != null) {
                    finishLogin()
                    finish()
                    // Also closes these earlier password screens if they are open, so they do not
                    // stay behind this one.
                    ActivityUtils.finishActivityOfClass(ForgetPasswordActivity::class.java)
                    ActivityUtils.finishActivityOfClass(PasswordLoginActivity::class.java)
                } else {
                    // With no user, this branch opens home and does not call finish() on this
                    // activity.
                    RouterUtils.openHome(5)
                }
            }
        } else {
            finish()
        }
    }

    private fun init() {
        inputBinding.btnCleanPassword.setOnClickListener {
            inputBinding.loginPassword.setText(SpannableStringBuilder(""))
        }

        inputBinding.loginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                (s?.length ?: 0).run {
                    // The clear button is shown only while the field has text.
                    inputBinding.btnCleanPassword.isInvisible = this <= 0
                    // Confirm requires at least 6 characters: a length of 5 leaves it disabled,
                    // and 6 enables it.
                    inputBinding.btnSure.isEnabled = this > 5
                }
            }
        })

        inputBinding.btnSure.setOnClickListener {
            // On error, the message is shown, or an empty toast if it is null; the second argument
            // is ignored.
            controller.resetPassword(
                inputBinding.loginPassword.text.toString(), { message, _ ->
                    ToastHelper.showShortToast(message ?: "")
                }, {
                    ToastHelper.showShortToast("密码修改成功")
                    // A successful reset closes the screen the same way skip does.
                    finishFromCallback()
                })
        }
    }
}
