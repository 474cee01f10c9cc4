/*
 * Dialog fragment that inflates a fixed base layout and inserts a caller-supplied view into it.
 * registerView stores the view, and the show overloads return the fragment for chaining.
 * onViewCreated then places the stored view as the root's first child, so registerView must be
 * called before the view is created.
 */
package cn.daltefen.android.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import cn.daltefen.android.base.databinding.BaseDialogFragmentBinding

open class DialogFragment: BaseDialogFragment(), DialogDisplayer {

    companion object {
        fun newInstance() = DialogFragment()
    }

    /**
     * Assigned in onCreateView, and reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: BaseDialogFragmentBinding
    protected var childView: View? = null

    override fun show(manager: FragmentManager, tag: String): DialogDisplayer {
        super.show(manager, tag)
        return this
    }

    override fun show(transaction: FragmentTransaction, tag: String): DialogDisplayer {
        super.show(transaction, tag)
        return this
    }

    override fun showNow(manager: FragmentManager, tag: String): DialogDisplayer {
        super.showNow(manager, tag)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 puts the registered view before any children the base layout already has. A null
        // view adds nothing, and a view registered after this point is not added until the view is
        // created again.
        childView?.let{ binding.root.addView(it, 0) }
    }

    override fun registerView(chindView: View?): DialogDisplayer {
        this.childView = chindView
        return this
    }
}
