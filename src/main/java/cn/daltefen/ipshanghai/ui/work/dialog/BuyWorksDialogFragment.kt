/*
 * Shows a purchase confirmation dialog on top of NegativeDialogFragment, with the price in points
 * and the user's point balance. newInstance stores both numbers in the argument bundle. The
 * setters configure buttons and text and return this so calls can be chained, and show attaches
 * the dialog under TAG. onViewCreated then reads the arguments back into the public fields and
 * writes them into the views.
 */
package cn.daltefen.ipshanghai.ui.work.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogBuyWorksBinding
import cn.daltefen.ipshanghai.App
import cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment

class BuyWorksDialogFragment(mContext: Context) : NegativeDialogFragment() {

    companion object {
        const val TAG: String = "BuyWorksDialogFragment"
        const val ARG_EMPOWER_PRICE_POINT = "empowerPricePoint"
        const val ARG_USER_POINT = "userPoint"

        /**
         * Both values go into the arguments because these survive recreation, unlike constructor
         * values. For example, newInstance(ctx, 30, 120) later shows "30" as the price.
         */
        fun newInstance(context: Context, empowerPricePoint: Int, userPoint: Int) =
            BuyWorksDialogFragment(context).run {
                arguments = Bundle().apply {
                    putInt(ARG_EMPOWER_PRICE_POINT, empowerPricePoint)
                    putInt(ARG_USER_POINT, userPoint)
                }
                this
            }
    }

    /**
     * For the fragment manager, which makes a showing dialog again when its activity is recreated.
     * The buttons that the caller set are gone then, so that copy closes in onCreate.
     */
    constructor() : this(App.appContext!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the fragment manager rebuilt this dialog, so it closes at
        // once; dismissAllowingStateLoss does not throw once state is saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private val context = mContext
    /**
     * Inflated during construction, before any lifecycle call, so setContentText already works
     * before show.
     */
    private val binding = DialogBuyWorksBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Stays 0 until onViewCreated runs, or when the argument key is missing.
     */
    var empowerPricePoint = 0
    var userPoint = 0

    init {
        registerView(binding.root)
    }

    /**
     * This override and the three below only narrow the return type, so chained calls need no
     * cast.
     */
    override fun setOnCloseListener(onCloseListener: View.OnClickListener?): BuyWorksDialogFragment {
        super.setOnCloseListener(onCloseListener)
        return this
    }

    override fun addAction(
        negativeText: String?, onClickListener: View.OnClickListener?
    ): BuyWorksDialogFragment {
        super.addAction(negativeText, onClickListener)
        return this
    }

    override fun setOnCancelListener(onCancelListener: View.OnClickListener?): BuyWorksDialogFragment {
        super.setOnCancelListener(onCancelListener)
        return this
    }

    override fun addButton(
        positiveText: String?, onClickListener: View.OnClickListener?
    ): BuyWorksDialogFragment {
        super.addButton(positiveText, onClickListener)
        return this
    }

    fun setContentText(@StringRes resId: Int) {
        binding.tvTitle.text = context.getString(resId)
    }

    fun setContentText(charSequence: CharSequence) {
        binding.tvTitle.text = charSequence
    }

    fun show(fragmentManager: FragmentManager): BuyWorksDialogFragment {
        super.show(fragmentManager, TAG)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empowerPricePoint = requireArguments().getInt(ARG_EMPOWER_PRICE_POINT, 0)
        userPoint = requireArguments().getInt(ARG_USER_POINT, 0)
        binding.tvIntegral.text = empowerPricePoint.toString()
        // The price is shown as a bare number, while the balance is passed as the format argument
        // of the E0 string.
        binding.tvTotalIntegral.text = getString(R.string.E0, userPoint)
    }
}
