/*
 * A follow-up consent prompt that says agreement is required and links to the privacy policy. Like
 * the agreement dialog, back presses and outside touches cannot cancel it. Accept notifies the
 * listener and dismisses. Decline dismisses and then finishes the hosting Activity. Tapping the
 * policy link calls onPrivacyPolicyClick and also dismisses, so the listener must decide what is
 * shown next.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogAgreementTipBinding
import cn.bratetia.android.utils.SpanUtils
import app.util.roundToInt

/**
 * 弹出  是否授权 弹窗
 */
class AgreementTipDialog : CommonDialogFragment {

    /**
     * Defaults to layout R.layout.U.
     */
    constructor() : this(R.layout.U)

    /**
     * Both constructors end here, so the val layoutId is assigned exactly once.
     */
    constructor(layoutId: Int) {
        this.layoutId = layoutId
    }

    interface AgreementTipListener {

        /**
         * 点击进入
         */
        fun onAccept()


        /**
         * 隐私政策
         */
        fun onPrivacyPolicyClick()
    }

    /**
     * Assigned in initView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAgreementTipBinding
    private val layoutId: Int
    private var listener: AgreementTipListener? = null

    override fun getLayoutResId() = layoutId

    override fun initView(rootView: View) {
        binding = DialogAgreementTipBinding.bind(rootView).apply {
            cancel.setOnClickListener { onDeclineClicked(it) }
            agree.setOnClickListener { onAcceptClicked(it) }
        }
        val builder = SpanUtils()
        builder.append("需同意")
        builder.append("《个人隐私保护政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onPrivacyPolicyClick()
                    dismiss()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#0075E6")
                    ds.isUnderlineText = false
                }
            })
        // The embedded newline forces a line break partway through the phrase.
        builder.append("后我\n们才能为您提供服务")
        binding.content.text = builder.create()
        binding.content.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 不同意
     */
    private fun onDeclineClicked(v: View) {
        // The dialog must be hosted by an Activity, because context is cast to one; dismiss runs
        // before finish.
        dismiss()
        (context as Activity).finish()
    }

    /**
     * 同意进入
     */
    private fun onAcceptClicked(v: View) {
        listener?.onAccept()
        dismiss()
    }

    /**
     * Back is consumed by the key listener, and setCancelable(false) blocks outside touches.
     */
    override fun configureDialog(dialog: Dialog?) {
        super.configureDialog(dialog)
        // 不可点击其他地方取消，返回也不可取消
        dialog?.setCancelable(false)
        // 过滤返回事件
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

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
     * 设置监听
     */
    fun setListener(listener: AgreementTipListener): AgreementTipDialog {
        // Returns this, so it can be chained after create().
        this.listener = listener
        return this
    }

    companion object {
        /**
         * 创建弹窗
         */
        fun create() = AgreementTipDialog()

    }


}
