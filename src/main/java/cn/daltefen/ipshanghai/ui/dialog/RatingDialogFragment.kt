/*
 * Dialog with three buttons. positiveButton opens this app's page in an app market, negativeButton
 * navigates through RouterUtils, and closeButton only closes. Each handler dismisses the dialog
 * after its action. It is shown through the companion show with a fixed tag, and onStart sizes the
 * window to the display width less a margin on each side.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogRatingBinding
import cn.bratetia.android.utils.AppMarketOpener
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.BaseDialogFragment
import router.RouterUtils

class RatingDialogFragment : BaseDialogFragment() {
    companion object {
        private const val TAG = "RatingDialogFragment"
        fun show(manager: FragmentManager) {
            RatingDialogFragment().show(manager, TAG)
        }
    }

    lateinit var binding: DialogRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which is where the style takes effect.
        setStyle(STYLE_NORMAL, R.style.c)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRatingBinding.inflate(inflater)
        return binding.root
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // For example, a 1080 px wide display and a 32 px dimension give 1080 - 64 = 1016 px; the
        // height wraps the content.
        val dialogWidth = ScreenUtils2.getDisplayWidth(requireContext()) - 2 * requireContext().resources.getDimensionPixelOffset(R.dimen.a)
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveButton.setOnClickListener(this::onShareClick)
        binding.negativeButton.setOnClickListener(this::onRateClick)
        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    private fun onShareClick(view: View?) {
        // A null package name is passed on as an empty string.
        AppMarketOpener.openAppStorePage(requireActivity(), AppPackageHelper.getAppPackageName() ?: "")
        dismiss()
    }

    private fun onRateClick(view: View?) {
        RouterUtils.navigate()
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }
}
