/*
 * Base class for dialog fragments. It inflates a layout that the subclass supplies, passes it
 * through a MaxHeightDelegate, and styles the dialog's window each time it starts. Subclasses can
 * step in through the open hooks for creation, the dialog, the window, animations and flags.
 * Margins and the max height are written into the saved state and read back in onActivityCreated,
 * so onStart applies the restored values after recreation. Showing and dismissing catch exceptions
 * and return quietly.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.daltefen.android.base.fragment.BaseDialogFragment
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils

abstract class CommonDialogFragment : BaseDialogFragment() {

    protected abstract fun getLayoutResId(): Int

    protected open fun onPreCreate() {
    }

    protected open fun onPostCreate() {
    }

    protected open fun shouldCancelOnTouchOutside(): Boolean = false

    protected open fun createCustomDialog(): Dialog? = null

    protected abstract fun initView(view: View)

    protected open fun configureDialog(dialog: Dialog?) {
        dialog?.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
    }

    protected open fun configureWindow(window: Window?) = Unit

    /**
     * Does nothing for a null manager or when the fragment is already added, so a repeated call
     * does not try to add it again.
     */
    open fun show(manager: FragmentManager?) {
        manager ?: return
        if (isAdded) {
            return
        }
        showDialog(manager)
    }

    /**
     * Tags the transaction with the canonical class name; any exception from show is caught and
     * the dialog is just not shown.
     */
    private fun showDialog(manager: FragmentManager) {
        try {
            show(manager, this::class.java.canonicalName)
        } catch (e: Exception) {
        }
    }

    /**
     * Routes every dismiss through dismissAllowingStateLoss, so closing after the host has saved
     * its state does not throw.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * setStyle must run here, before onCreateDialog builds the dialog, or the style would not
     * apply; onPreCreate and onPostCreate then run back to back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.k)
        setShowsDialog(true)
        onPreCreate()
        onPostCreate()
    }

    /**
     * Holds left, top, right and bottom in the order setMargin takes them; all four are zero until
     * set.
     */
    private val margins: IntArray by lazy {
        intArrayOf(0, 0, 0, 0)
    }
    private val layoutHelper: MaxHeightDelegate by lazy {
        MaxHeightDelegate(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(getLayoutResId(), null, false)
        return layoutHelper.wrapView(root, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createCustomDialog() ?: super.onCreateDialog(savedInstanceState)
        configureDialog(dialog)
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(KEY_MARGIN_ARRAY, margins)
        outState.putInt(KEY_MAX_HEIGHT, layoutHelper.maxHeight)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before onStart, so the restored margins and max height are in place when
        // applyMargins runs; a missing max-height key reads back as 0.
        if (savedInstanceState != null) {
            savedInstanceState.getIntArray(KEY_MARGIN_ARRAY)?.let { array ->
                setMargin(array[0], array[1], array[2], array[3])
            }
            layoutHelper.maxHeight = savedInstanceState.getInt(KEY_MAX_HEIGHT)
        }
    }

    override fun onStart() {
        super.onStart()
        // The base window setup runs first so a subclass's configureWindow can override any of it;
        // margins come last, once the view exists.
        applyWindowConfig(dialog?.window)
        configureWindow(dialog?.window)
        applyMargins()
    }

    protected open fun getAnimationStyle(): Int = -1

    protected open fun getWindowFlags(): Int = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

    private fun applyWindowConfig(window: Window?) {
        window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.addFlags(getWindowFlags())
        window.setWindowAnimations(getAnimationStyle())
        // The edited attributes are assigned back so the window applies them.
        window.attributes = window.attributes?.apply { applyLayoutParams(this) }
    }

    private fun applyLayoutParams(attrs: WindowManager.LayoutParams) {
        attrs.apply {
            dimAmount = 0.5f
            gravity = Gravity.CENTER
            // A width of -1 spans the full width; the height is left as it was.
            width = MATCH_PARENT
        }
    }

    /**
     * view is null before onCreateView and after the view is destroyed, and then each margin is
     * skipped.
     */
    private fun applyMargins() {
        view?.let { ViewUtils.setLeftMargin(it, margins[0]) }
        view?.let { ViewUtils.setTopMargin(it, margins[1]) }
        view?.let { ViewUtils.setRightMargin(it, margins[2]) }
        view?.let { ViewUtils.setBottomMargin(it, margins[3]) }
    }

    /**
     * Only stores the values; they reach the view on the next onStart.
     */
    protected fun setMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        margins[0] = left
        margins[1] = top
        margins[2] = right
        margins[3] = bottom
    }

    fun setMaxHeight(maxHeight: Int) {
        layoutHelper.maxHeight = maxHeight
    }

    companion object {
        const val MATCH_PARENT = -1
        @JvmField
        val THEME_FULLSCREEN = R.style.f
        @JvmField
        val THEME_CENTER = R.style.h
        @JvmField
        val THEME_BOTTOM = R.style.g
        @JvmField
        val THEME_SLIDE = R.style.i
        @JvmField
        val THEME_FADE = R.style.j
        private const val KEY_MARGIN_ARRAY = "luxBaseDialogFragment:marginArray"
        private const val KEY_MAX_HEIGHT = "luxBaseDialogFragment:maxHeight"
    }
}
