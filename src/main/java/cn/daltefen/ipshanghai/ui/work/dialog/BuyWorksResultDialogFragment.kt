/*
 * Shows the outcome of a purchase as a success or failure dialog on top of PositiveDialogFragment.
 * The caller must give it arguments holding ARG_RESULT_BUY, because onViewCreated reads them with
 * requireArguments and chooses the icon, title and reason text from that flag. The button setters
 * return this so calls can be chained, and show tags the dialog with the class's simple name.
 */
package cn.daltefen.ipshanghai.ui.work.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogBuyWorksResultBinding
import cn.daltefen.ipshanghai.App
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment

class BuyWorksResultDialogFragment(mContext: Context) : PositiveDialogFragment() {

    companion object {
        const val ARG_RESULT_BUY = "result_buy"
    }

    /**
     * For the fragment manager, which makes a showing dialog again when its activity is recreated.
     * The buttons that the caller set are gone then, so that copy closes in onCreate.
     */
    constructor() : this(App.appContext!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private val context = mContext
    private val binding = DialogBuyWorksResultBinding.inflate(LayoutInflater.from(mContext))
    /**
     * onViewCreated replaces whatever setResultBuy stored with the argument value, so isResultBuy
     * returns the caller's value only until the view exists.
     */
    private var resultBuy: Boolean = false

    init {
        registerView(binding.root)
    }

    override fun setOnCancelListener(onCancelListener: View.OnClickListener?): BuyWorksResultDialogFragment {
        super.setOnCancelListener(onCancelListener)
        return this
    }

    override fun addButton(
        positiveText: String?, onClickListener: View.OnClickListener?
    ): BuyWorksResultDialogFragment {
        super.addButton(positiveText, onClickListener)
        return this
    }

    fun setResultBuy(resultBuy: Boolean) {
        this.resultBuy = resultBuy
    }

    fun isResultBuy(): Boolean = resultBuy

    fun show(fragmentManager: FragmentManager): BuyWorksResultDialogFragment {
        super.show(
            fragmentManager, BuyWorksResultDialogFragment::class.java.simpleName
        )
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key reads as false, which selects the failure layout.
        resultBuy = requireArguments().getBoolean(ARG_RESULT_BUY)
        // The close icon only dismisses the dialog.
        binding.ivClose.setOnClickListener { onCloseClick() }
        // When true, the dialog shows the C1 icon and the s title and hides the reason. When
        // false, it shows B1 with the r title and the p reason text.
        if (resultBuy) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivBuyIcon.setImageResource(R.drawable.C1)
            binding.tvBuyTitle.text = getString(R.string.s)
            binding.tvReason.visibility = View.GONE
        } else {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivBuyIcon.setImageResource(R.drawable.B1)
            binding.tvBuyTitle.text = getString(R.string.r)
            binding.tvReason.visibility = View.VISIBLE
            binding.tvReason.text = getString(R.string.p)
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

}
