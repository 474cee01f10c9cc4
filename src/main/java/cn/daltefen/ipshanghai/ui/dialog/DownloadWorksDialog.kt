/*
 * Bottom sheet that offers two choices, reports the picked one to an OnChoiceListener as 1 or 2,
 * and then closes itself. A caller builds it with newInstance, sets the listener with
 * setOnChoiceListener, which returns the dialog so calls chain, and shows it with showDialog. The
 * click handlers are wired in onViewCreated, once the binding exists.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.databinding.DialogDownloadWorksBinding
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment
import cn.daltefen.ipshanghai.utils.TextViewUtils

class DownloadWorksDialog : ImmersionIPShanghaiBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and null before that.
     */
    var binding: DialogDownloadWorksBinding? = null
    private var listener: OnChoiceListener? = null

    fun interface OnChoiceListener {
        /**
         * [choose] 1是原始作品，2是传播Logo
         */
        fun onSelected(choose: Int)
    }


    companion object {
        const val CHOICE_FIRST = 1
        const val CHOICE_SECOND = 2
        fun newInstance(): DownloadWorksDialog {
            val args = Bundle()
            val fragment = DownloadWorksDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * With no listener set, the dialog just closes.
     */
    private fun onFirstOptionClick(view: View?) {
        listener?.onSelected(CHOICE_FIRST)
        dismiss()
    }

    private fun onSecondOptionClick(view: View?) {
        listener?.onSelected(CHOICE_SECOND)
        dismiss()
    }

    fun setOnChoiceListener(listener: OnChoiceListener): DownloadWorksDialog {
        this.listener = listener
        return this
    }


    /**
     * Tags the transaction with the simple class name.
     */
    fun showDialog(fragmentManager:FragmentManager){
        super.show(fragmentManager, DownloadWorksDialog::class.java.simpleName)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDownloadWorksBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            TextViewUtils.applyIconFont(sampleIcon)
            // originalLayout sends CHOICE_FIRST and sampleLayout sends CHOICE_SECOND.
            originalLayout.setOnClickListener(this@DownloadWorksDialog::onFirstOptionClick)
            sampleLayout.setOnClickListener(this@DownloadWorksDialog::onSecondOptionClick)
        }
    }


}
