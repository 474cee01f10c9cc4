/*
 * A loading dialog fragment that cannot be cancelled. It applies the loading dialog style at
 * creation and inflates the loading layout. On each start it sizes its window to the screen width
 * minus a horizontal margin on both sides, with the height wrapping its content.
 */
package cn.daltefen.ipshanghai.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutLoadingToastBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.BaseDialogFragment

class LoadingProxy : BaseDialogFragment() {

    private lateinit var binding: LayoutLoadingToastBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutLoadingToastBinding.inflate(inflater)
        return binding.root
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // For example, a 1080-pixel display with a 48-pixel margin gives a window 1080 − 96 = 984
        // pixels wide.
        val displayWidth = ScreenUtils2.getDisplayWidth(requireContext()) -
                requireContext().resources.getDimensionPixelOffset(R.dimen.loading_dialog_margin_horizontal) * 2
        dialog?.window?.run {
            setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This blocks dismissal by the back key and by outside touches, so the caller has to
        // dismiss the dialog.
        isCancelable = false
    }

    companion object {
        fun newInstance(): LoadingProxy {
            return LoadingProxy()
        }
    }
}
