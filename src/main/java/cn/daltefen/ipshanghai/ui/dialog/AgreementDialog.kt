/*
 * Consent dialog for the privacy policy and the user agreement. Back presses and outside touches
 * cannot dismiss it, so the user must tap agree or cancel. initView binds the layout, wires the
 * two buttons and builds the spanned text. Each button reports to the optional listener and then
 * dismisses. Both link spans read their URL from the org JSON config on every tap and open it in a
 * web view. If setListener was never called, the dialog simply closes without reporting the
 * choice.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogAgreementBinding
import cn.bratetia.android.utils.SpanUtils
import cn.daltefen.ipshanghai.config.OrgJsonLoader
import router.RouterUtils
import app.util.roundToInt

/**
 * 隐私政策与使用协议 自定义布局弹窗
 * 需自己处理返回键
 */
class AgreementDialog(
    private val layoutId: Int
) : CommonDialogFragment() {

    /**
     * The no-argument constructor uses the default layout R.layout.T, and create() goes through
     * it.
     */
    constructor() : this(R.layout.T)

    interface AgreementListener {
        /**
         * 同意回调
         */
        fun onAgree()

        /**
         * 不同意回调
         */
        fun onDisagree()
    }

    /**
     * Null until setListener is called, so both button handlers use safe calls.
     */
    private var listener: AgreementListener? = null

    /**
     * Null before initView runs, which is why setupAgreementText writes through safe calls.
     */
    private var binding: DialogAgreementBinding? = null

    override fun getLayoutResId() = layoutId

    override fun initView(rootView: View) {
        binding = DialogAgreementBinding.bind(rootView)
            ?.apply {
                agree.setOnClickListener { onAgreeClicked(it) }
                cancel.setOnClickListener { onDisagreeClicked(it) }
            }
        // Must run after binding is assigned, because it writes into binding's content view.
        setupAgreementText()
    }

    /**
     * The listener is told before dismiss runs; the disagree handler keeps the same order.
     */
    private fun onAgreeClicked(view: View) {
        listener?.onAgree()
        dismiss()
    }

    private fun onDisagreeClicked(view: View) {
        listener?.onDisagree()
        dismiss()
    }

    /**
     * The key listener returns true only for the back key, which consumes it so back never closes
     * the dialog, while other keys pass through.
     */
    override fun configureDialog(dialog: Dialog?) {
        super.configureDialog(dialog)
        // 设置不可取消
        dialog?.setCancelable(false)
        // 过滤返回事件
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    /**
     * Assigning the attributes back is what makes the window apply the new width; changing the
     * object alone does not update the window.
     */
    override fun configureWindow(window: Window?) {
        super.configureWindow(window)
        window?.apply {
            val params = attributes.also { attr ->
                // 设置指定宽度
                attr.width = 271.roundToInt()
            }
            // 替换 params
            this.attributes = params
        }
    }

    /**
     * 设置内容
     */
    private fun setupAgreementText() {
        // Each setClickSpan applies to the text appended just before it, so the two spans cover
        // only the two bracketed titles. The app name is taken from R.string.b.
        val content = SpanUtils()
            .append(
                "欢迎您使用${
                    resources.getString(R.string.b)
                }！在使用前，请充分阅读并理解"
            )
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Loaded again on every tap; a null URL is replaced by an empty string before
                    // opening.
                    val url =
                        OrgJsonLoader.instance.loadOrgJson(requireContext()).privacyPolicyUrl
                    RouterUtils.openCommonWebView(
                        "隐私政策", url ?: ""
                    )
                }

                // Sets a fixed link colour and removes the underline; the second span does the
                // same.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#0075E6")
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .append("《用户使用协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url =
                        OrgJsonLoader.instance.loadOrgJson(requireContext()).ipUserAgreementUrl
                    RouterUtils.openCommonWebView(
                        "用户协议", url ?: ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#0075E6")
                    ds.isUnderlineText = false
                }
            })
            .append(
                """，点击同意按钮代表您已知悉并同意前述协议及以下约定：
1.我们可能会申请照片权限，用于您保存图片、上传图片或视频等；
2.我们可能会申请相机权限，用于您发表信息时拍摄图片或视频等；
3.我们可能会申请麦克风权限，用于您拍摄视频时录制声音；
4.我们可能会申请系统设备权限收集设备信息，用于为您推送消息、确保服务的稳定性等；
上述权限均不会默认开启，我们会在相关的应用场景中向您申请。"""
            )
        binding?.content?.text = content.create()
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // would render but do nothing.
        binding?.content?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置监听
     */
    fun setListener(listener: AgreementListener): AgreementDialog =
        this.apply { this.listener = listener }

    /**
     * create() returns an instance with the default layout; the listener is attached afterwards
     * through setListener.
     */
    companion object {

        /**
         * 创建弹窗
         */
        fun create(): AgreementDialog =
            AgreementDialog()

    }
}
