/*
 * A full-screen, frameless loading dialog whose cancelability is fixed when it is built. Callers
 * create it with newInstance, add it with show under a fixed tag so that find can later get it
 * back from the same FragmentManager, and remove it with dismiss. Both show and dismiss allow
 * state loss, so they can run after the host's state has been saved. On each start the dialog
 * window is given a transparent background and stretched to fill the screen.
 */
package cn.daltefen.ipshanghai.ui.dialog.loading

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.daltefen.android.base.fragment.DialogFragment
import com.gyf.immersionbar.ImmersionBar

class LoadingFragment : DialogFragment() {
    companion object {
        const val loadingTag = "LOADING_TAG"
        const val cancelableKey = "key_cancelable"

        @JvmStatic
        fun newInstance(cancelable: Boolean): LoadingFragment =
            LoadingFragment().apply {
                // onCreate reads this flag back, and only on first creation.
                arguments = Bundle().apply { putBoolean(cancelableKey, cancelable) }
            }

        @JvmStatic
        fun show(
            manager: FragmentManager,
            fragment: LoadingFragment
        ) {
            manager.beginTransaction()
                .apply {
                    // The commit runs now, not later, so find sees the fragment as soon as show
                    // returns.
                    add(fragment, loadingTag)
                }.commitNowAllowingStateLoss()
        }

        @JvmStatic
        fun find(fragmentManager: FragmentManager): LoadingFragment? =
            fragmentManager.findFragmentByTag(loadingTag) as LoadingFragment?

        @JvmStatic
        fun dismiss(fragment: LoadingFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.c)
        if (savedInstanceState == null) {
            // This runs only when the fragment is first created. The !! throws if the fragment was
            // built without newInstance, which is what sets the arguments.
            isCancelable = arguments!!.getBoolean(cancelableKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.I2, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this, false)
            .navigationBarAlpha(.4f)
            .init()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. The transparent background and the MATCH_PARENT size together
        // let the inflated layout cover the whole screen.
        dialog!!
            .window
            ?.apply {
                setWindowAnimations(R.style.u)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
    }
}
