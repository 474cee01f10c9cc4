/*
 * Account cancellation screen: it requests an account notice through AboutController and shows its
 * title and HTML content, or puts the state page into its error state, with retry repeating the
 * same request. The confirm button asks the controller for online config, whose first callback
 * shows the returned notice in a dialog and whose second opens the confirmation route. Binding and
 * dialogBinding must be assigned in createContentView before any lazy member that reads them is
 * touched.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.text.HtmlCompat

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityResetAccountBinding
import cn.com.evderio.ningbo.databinding.DialogLayoutNoticeBinding
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.utils.applyImmersionBar

import com.alibaba.android.arouter.facade.annotation.Route

import router.RouterUtils

import actionbar.SingleButtonActionBarProxy as ActionBarProxy
import immersion.ImmersionBarProxy as BarProxy

import callback.ResultCallback
import callback.SuccessCallback

/**
 * 注销账号Activity
 *
 */
@Route(path = "/mine/reset_account_activity")
class ResetAccountActivity : ImmersionBarIPShanghaiBaseActivity() {
    private lateinit var binding: ActivityResetAccountBinding

    /**
     * Inflated once; every confirm click hands this same root view to a newly created dialog.
     */
    private lateinit var dialogBinding: DialogLayoutNoticeBinding
    private val controller by lazy { AboutController() }
    /**
     * Lazy so binding.stateView is only read after createContentView has assigned binding; the retry
     * listener requests the notice again with the same callbacks.
     */
    private val stateHelper: StatePageHelper by lazy {
        StatePageHelper(this, binding.stateView).apply {
            setRetryListener {
                controller.getAccountNotice(resultCallback, stateCallback)
            }
        }
    }

    /**
     * Lazy so init and the retry listener pass one shared instance.
     */
    private val resultCallback by lazy {
        object : ResultCallback<String, String> {
            override fun onResult(
                title: String?,
                content: String?
            ) {
                // The state page switches to content before the texts are filled; a null title or
                // content becomes an empty string.
                stateHelper.showContent()
                binding.titleText.text = title.orEmpty()
                // Content is parsed as HTML in legacy mode, so its tags render as styled text
                // rather than raw markup.
                binding.contentText.text = HtmlCompat.fromHtml(content.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }
    private val stateCallback by lazy {
        object : ResultCallback<String, Boolean> {
            override fun onResult(
                message: String?,
                flag: Boolean?
            ) {
                // Message and flag are ignored, so every call sets the error state the same way.
                stateHelper.setErrorMessage(0)
            }
        }
    }

    override fun createBarProxy(): BarProxy {
        return ActionBarProxy(baseBinding.actionBarContainerInclude).apply {
            setTitle(getString(R.string.reset_account_title))
            // The left action-bar button finishes the activity through onBackClick.
            setLeftClickListener(this@ResetAccountActivity::onBackClick)
            setLeftVisible(true)
        }
    }

    override fun init() {
        controller.getAccountNotice(resultCallback, stateCallback)
        // The button works as soon as init runs, even while the notice request is still pending.
        binding.resetButton.setOnClickListener(this::onConfirmClick)
    }

    override fun initImmersionBar() {
        val rootView = baseBinding.actionBarContainerInclude.root
        applyImmersionBar(rootView, false)
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityResetAccountBinding.inflate(layoutInflater)
        dialogBinding = DialogLayoutNoticeBinding.inflate(LayoutInflater.from(this))

        return binding.root
    }

    /**
     * 返回点击
     *
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 确认注销点击
     *
     */
    private fun onConfirmClick(view: View) {
        // Only the callback objects are passed here; the controller decides which one runs.
        controller.fetchOnlineConfig(
            object : ResultCallback<String, Boolean> {
                override fun onResult(
                    notice: String?,
                    flag: Boolean?
                ) {
                    PositiveDialogFragment.create().apply {
                        // The notice text is written into the shared layout before it is
                        // registered with the new dialog; a null notice shows as empty.
                        dialogBinding.noticeText.text = notice.orEmpty()
                        registerView(dialogBinding.root)
                        show(supportFragmentManager, "ResetAccountActivity")
                    }
                }
            },
            object : SuccessCallback<Any> {
                override fun accept(value: Any?) {
                    // The value passed in is not used; any call just opens the confirmation route.
                    RouterUtils.openResetAccountConfirm()
                }
            }
        )
    }
}
